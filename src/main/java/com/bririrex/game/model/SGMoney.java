/*
 * Immutable amount in yuan; valueOfRMBYuan returns the double boxed as a Number.
 */
package com.bririrex.game.model;

/**
 * An amount of RMB.
 */
public class SGMoney {
	private final double rmbYuan;

	public SGMoney(double rmbYuan) {
		this.rmbYuan = rmbYuan;
	}

	public Number valueOfRMBYuan() {
		return rmbYuan;
	}
}
