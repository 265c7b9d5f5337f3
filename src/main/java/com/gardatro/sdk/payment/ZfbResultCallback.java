/*
 * Handles the Alipay order result. Message 0 asks the handler to close the dialog. On success the
 * order's poststr goes to PayTask.pay, and the response string is sent back as message 1. On
 * failure the callback, if there is one, gets code -4 with the ly_code_order_err text.
 */
package com.gardatro.sdk.payment;

import android.os.Bundle;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;

final class ZfbResultCallback extends GardaTroDelegate.CommonResult {

	final GardaTroZFB zfb;

	ZfbResultCallback(GardaTroZFB zfb) {
		this.zfb = zfb;
	}

	@Override
	public final void onComplete(GardaTroResult result, Bundle bundle) {
		zfb.handler.sendEmptyMessage(0);
		if (result.isOK()) {
			String poststr = GardaTroZFB.parsePostStr(bundle);
			PayTask payTask = new PayTask(zfb.activity);
			String responseString = payTask.pay(poststr);
			// The response is handed to the handler rather than parsed here, so parsing and the
			// callback run on the handler's thread, queued after the dialog-closing message 0.
			Message msg = new Message();
			msg.obj = responseString;
			msg.what = 1;
			zfb.handler.sendMessage(msg);
		} else {
			if (zfb.callBack != null) {
				zfb.callBack.callBack(
						-4,
						zfb.activity
								.getString(GardaTroResourceUtil.getString(
										zfb.activity, "ly_code_order_err")));
			}
		}
	}

}
