/*
 * Forwards the plugin's pay outcome to the owning GardaTroNOWPAY's callBack as 0 for paid or -1
 * otherwise, with the plugin's message; that field must be set before a result arrives.
 */
package com.gardatro.sdk.payment;

import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

final class NowPayResultReceiver implements ReceivePayResult {

	final GardaTroNOWPAY nowPay;

	NowPayResultReceiver(GardaTroNOWPAY nowPay) {
		this.nowPay = nowPay;
	}

	@Override
	public void onPayResult(boolean paid, String msg) {
		nowPay.callBack.callBack(paid ? 0 : -1, msg);
	}
}
