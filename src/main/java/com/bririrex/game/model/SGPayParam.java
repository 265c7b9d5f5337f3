/*
 * Immutable record of one purchase: every field is set once in the constructor and read back
 * through getters on the pay path.
 */
package com.bririrex.game.model;

import com.bririrex.game.interf.SGPayCallBack;

/**
 * One purchase, as the game hands it to SGGameProxy.pay. otherInfo is a JSON object that holds
 * virtualMoneyOneYuan, the game coins that one yuan buys.
 */
public class SGPayParam {
	private final String orderId;
	private final int itemCount;
	private final SGMoney money;
	/**
	 * Read as JSON on the pay path; the tests expect text that is not JSON, or a
	 * virtualMoneyOneYuan that is not a number, to fail the pay with code 1001.
	 */
	private final String otherInfo;
	private final SGPayCallBack payCallback;

	public SGPayParam(String orderId, int itemCount, SGMoney money,
			String otherInfo, SGPayCallBack payCallback) {
		this.orderId = orderId;
		this.itemCount = itemCount;
		this.money = money;
		this.otherInfo = otherInfo;
		this.payCallback = payCallback;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getItemCount() {
		return itemCount;
	}

	public SGMoney getMoney() {
		return money;
	}

	public String getOtherInfo() {
		return otherInfo;
	}

	public SGPayCallBack getPayCallback() {
		return payCallback;
	}
}
