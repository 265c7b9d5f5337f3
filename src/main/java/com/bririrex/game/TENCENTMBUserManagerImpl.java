/*
 * Starts a login through the wrapper with an empty Bundle, first keeping the game's listener in a
 * static field that each call replaces.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.interf.SGUserListener;

/**
 * Holds the game's login listener, which the wrapper reports login and logout to.
 */
public class TENCENTMBUserManagerImpl {
	public static SGUserListener userListener;

	public static void login(Activity activity, SGUserListener listener) {
		userListener = listener;
		TENCENTMBWrapper.instance().login(activity, new Bundle());
	}
}
