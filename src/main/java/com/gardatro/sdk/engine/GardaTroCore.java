/*
 * Requests a payment order from the configured server and reports the outcome. getOrder flattens
 * the channel fields and the GardaTroPayInfo into a form and posts it through SGHttpClient. On the
 * worker thread it turns the reply's code and payParam into a GardaTroResult and a Bundle.
 * setOrderUrl should run first: with no URL the post fails and the order reports code -1.
 */
package com.gardatro.sdk.engine;

import android.os.Bundle;
import android.util.Log;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.sdk.net.SGHttpClient;
import com.bririrex.sdk.net.SGResponseJson;
import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.model.GardaTroResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the order server for an order. It answers {"code":0,"payParam":{"poststr":..}}; any other
 * code, or no answer, is a failed order.
 */
public class GardaTroCore {
    private static GardaTroCore uniqueInstance = null;
    private String orderUrl;

    /**
     * Lazily created; the order URL lives on this shared instance.
     */
    public static GardaTroCore instance() {
        if (uniqueInstance == null) {
            uniqueInstance = new GardaTroCore();
        }
        return uniqueInstance;
    }

    /** The order server's address. */
    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    /**
     * Posts the order on a worker thread; callBack runs there with the result and a Bundle whose
     * payParam is the order's JSON.
     */
    public void getOrder(String payChannel, String payChannelType, String orderType,
            GardaTroPayInfo payInfo, final GardaTroDelegate.CommonResult callBack) {
        Bundle params = new Bundle();
        params.putString("payChannel", payChannel);
        params.putString("payChannelType", payChannelType);
        params.putString("orderType", orderType);
        params.putString("orderId", payInfo.getOrderId());
        params.putString("productName", payInfo.getProductName());
        // The amount is sent as its decimal text in fen, so 600 becomes "600".
        params.putString("amount", String.valueOf(payInfo.getAmount()));
        new SGHttpClient().postAsync(orderUrl, params, new SGHttpRequestDelegate() {
            @Override
            public void onComplete(SGResponseJson response) {
                // Starts at -1, so an unparseable reply, including the empty body of a failed
                // post, yields a result whose isOK is false.
                int code = -1;
                Bundle bundle = new Bundle();
                try {
                    JSONObject reply = new JSONObject(response.bodyString());
                    code = reply.optInt("code", -1);
                    // Kept as raw JSON text for the channel to parse. A missing key stores null,
                    // and an object value becomes its JSON string.
                    bundle.putString("payParam", reply.optString("payParam", null));
                } catch (JSONException e) {
                    Log.e("GardaTroCore", "no order: " + response.bodyString());
                }
                callBack.onComplete(new GardaTroResult(code), bundle);
            }
        });
    }
}
