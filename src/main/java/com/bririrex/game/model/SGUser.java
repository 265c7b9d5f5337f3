/*
 * Holds the signed-in user's open id, which starts empty and which logout empties again.
 */
package com.bririrex.game.model;

public class SGUser {
	private String openId = "";

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void logout() {
		openId = "";
	}
}
