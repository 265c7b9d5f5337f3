/*
 * Runs an Ipaynow payment in two steps. pay() keeps the activity and callback, shows the plugin's
 * loading view, and asks GardaTroCore for an order using the payChannel, payChannelType and
 * orderType entries of constantPayParams. The order result arrives in NowPayResultCallback, which
 * posts to NowPayHandler. On success the handler takes poststr from the result bundle and starts
 * the plugin payment, which reports back to resultReceiver. The handler reads activity,
 * ipaynowPlugin and loadingView, so pay() must run before any order result comes back.
 */
package com.gardatro.sdk.payment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.interfaces.IGardaTroPayment;
import com.gardatro.sdk.model.GardaTroPayInfo;

import org.json.JSONObject;

/**
 * Ipaynow支付
 */
public class GardaTroNOWPAY implements IGardaTroPayment {

    Activity activity;
    IpaynowPlugin ipaynowPlugin;
    IpaynowLoading loadingView;
    IGardaTroCallBack callBack;
    /**
     * Created during field initialisation with Handler's implicit no-argument constructor, so it
     * binds to the Looper of the thread that builds this object.
     */
    Handler handler = new NowPayHandler(this);

    @Override
    public void pay(Activity activity, GardaTroPayInfo param,
            Bundle constantPayParams, IGardaTroCallBack callBack) {

        this.activity = activity;
        this.callBack = callBack;
        ipaynowPlugin = IpaynowPlugin.getInstance().init(this.activity);
        loadingView = ipaynowPlugin.getDefaultLoading();
        loadingView.setLoadingMsg("正在生成订单");
        loadingView.show(); 
        GardaTroCore.instance().getOrder(constantPayParams.getString("payChannel"),
                constantPayParams.getString("payChannelType"),
                constantPayParams.getString("orderType"), param,
                new NowPayResultCallback(this));
            	
    }
    /**
     * Reads the payParam string as JSON and returns its poststr field. A missing, non-JSON or
     * poststr-less value is caught and logged, and the method returns "".
     */
    static String parsePostStr(Bundle msg){
    	String poststr = "";
        try {
			JSONObject obj = new JSONObject(msg.getString("payParam"));
			poststr = obj.getString("poststr");
		} catch (Exception e) {
			e.printStackTrace();
		}
        return poststr;
    }
    ReceivePayResult resultReceiver = new NowPayResultReceiver(this);
	
}
