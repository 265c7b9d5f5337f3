/*
 * isNullOrEmpty is true only for null or zero length; whitespace counts as content.
 */
package com.bririrex.sdk.utils;

public class SGUtils {
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
