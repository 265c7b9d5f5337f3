/*
 * Runs an Alipay payment. pay() keeps the activity and callback, shows a progress dialog, and
 * requests an order from GardaTroCore with the channel entries of constantPayParams.
 * ZfbResultCallback receives the order result, runs the Alipay PayTask, and posts its response to
 * ZfbHandler, which closes the dialog and reports the outcome.
 */
package com.gardatro.sdk.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.interfaces.IGardaTroPayment;
import com.gardatro.sdk.model.GardaTroPayInfo;

import org.json.JSONObject;

/**
 * 支付宝支付
 */
public class GardaTroZFB implements IGardaTroPayment {

    Activity activity;
    ProgressDialog progressDialog;
    IGardaTroCallBack callBack;

    @Override
    public void pay(Activity _activity, GardaTroPayInfo param,
            Bundle constantPayParams, IGardaTroCallBack callBack) {
        
        this.activity = _activity;
        this.callBack = callBack;
        this.progressDialog = ProgressDialog.show(this.activity, null,
                "订单生成中,请稍后...");
        GardaTroCore.instance().getOrder(constantPayParams.getString("payChannel"),
                constantPayParams.getString("payChannelType"),
                constantPayParams.getString("orderType"), param,
                new ZfbResultCallback(this));

    }

    Handler handler = new ZfbHandler(this);
    
    /**
     * Returns the poststr field of the JSON in payParam. Any parse failure is swallowed without
     * logging and gives "".
     */
    static String parsePostStr(Bundle msg){
    	String poststr = "";
        try {
			JSONObject obj = new JSONObject(msg.getString("payParam"));
			poststr = obj.getString("poststr");
		} catch (Exception e) {
		}
    	return poststr;
    }

}
