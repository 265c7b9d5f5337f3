/*
 * Static fields shared across the process; SGGameProxy.init fills productId and location, which
 * stay empty until then.
 */
package com.bririrex.game.model;

/**
 * The game's shared state: the signed-in user, and productId and location from the config.
 */
public class SGVar {
	public static SGUser meUser = new SGUser();
	public static String productId = "";
	public static String location = "";
}
