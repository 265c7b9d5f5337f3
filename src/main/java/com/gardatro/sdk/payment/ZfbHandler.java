/*
 * Every message closes the order progress dialog if it is still open. For what 1 it wraps the raw
 * Alipay response string in GardaTroAlipayResult, which reports the outcome to the caller's
 * callback.
 */
package com.gardatro.sdk.payment;

import android.os.Handler;
import android.os.Message;

import com.gardatro.sdk.model.GardaTroAlipayResult;

final class ZfbHandler extends Handler {
	final GardaTroZFB zfb;

	ZfbHandler(GardaTroZFB zfb) {
		this.zfb = zfb;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (zfb.progressDialog != null && zfb.progressDialog.isShowing()) {
			zfb.progressDialog.dismiss();
		}
		if (1 == msg.what) {
			String result = (String) msg.obj;

			GardaTroAlipayResult payResult = new GardaTroAlipayResult(result);
			payResult.parseResult(zfb.callBack);

		}
	}
}
