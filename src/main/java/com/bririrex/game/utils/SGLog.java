/*
 * Writes error and info messages to the Android log under one fixed tag.
 */
package com.bririrex.game.utils;

import android.util.Log;

public class SGLog {
	private static final String TAG = "SGGame";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
