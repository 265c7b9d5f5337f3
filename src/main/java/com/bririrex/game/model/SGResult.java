/*
 * Immutable result handed to the game's callbacks, with shared constants for success and an
 * unknown failure.
 */
package com.bririrex.game.model;

/**
 * What the game's callbacks receive: a code (1000 is success), a message and, for a login, the
 * user's data.
 */
public class SGResult {
	public static final SGResult succ = new SGResult(1000, "success");
	public static final SGResult unknown = new SGResult(1001, "unknown");

	public final int code;
	public final String msg;
	public final String data;

	public SGResult(int code, String msg) {
		// Without data, data is the empty string rather than null.
		this(code, msg, "");
	}

	public SGResult(int code, String msg, String data) {
		this.code = code;
		this.msg = msg;
		this.data = data;
	}

	@Override
	public String toString() {
		// Leaves out data, so a login result prints only its code and message.
		return code + " " + msg;
	}
}
