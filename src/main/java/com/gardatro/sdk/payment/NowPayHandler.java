/*
 * Runs on its creator's looper. Every message dismisses the Ipaynow loading view, and only what 1,
 * whose obj holds the order bundle, starts the plugin payment with the extracted poststr.
 */
package com.gardatro.sdk.payment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class NowPayHandler extends Handler {
	final GardaTroNOWPAY nowPay;

	NowPayHandler(GardaTroNOWPAY nowPay) {
		this.nowPay = nowPay;
	}

	@Override
	public final void handleMessage(Message msg) {
		nowPay.loadingView.dismiss();
		if (1 == msg.what) {
			String postStr = GardaTroNOWPAY.parsePostStr((Bundle) msg.obj);
			nowPay.ipaynowPlugin.setCustomLoading(nowPay.loadingView)
					.setCallResultReceiver(nowPay.resultReceiver).pay(postStr);
		}
	}
}
