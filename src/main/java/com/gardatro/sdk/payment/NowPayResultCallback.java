/*
 * Receives the Ipaynow order result. It first sends message 0 so the handler hides the loading
 * view. On success it forwards the bundle as message 1; on failure it reports code -4 with the
 * ly_code_order_err string to the caller's callback, if there is one.
 */
package com.gardatro.sdk.payment;

import android.os.Bundle;
import android.os.Message;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;

final class NowPayResultCallback extends GardaTroDelegate.CommonResult {

	final GardaTroNOWPAY nowPay;

	NowPayResultCallback(GardaTroNOWPAY nowPay) {
		this.nowPay = nowPay;
	}

	@Override
	public final void onComplete(GardaTroResult result, Bundle bundle) {

		nowPay.handler.sendEmptyMessage(0);

		if (result.isOK()) {
			Message msg = Message.obtain();
			msg.obj = bundle;
			msg.what = 1;
			nowPay.handler.sendMessage(msg);
		} else {
			if (nowPay.callBack != null) {
				nowPay.callBack.callBack(
						-4,
						nowPay.activity.getString(GardaTroResourceUtil.getString(
								nowPay.activity, "ly_code_order_err")));
			}
		}

	}

}
