// Stand-in for the Ipaynow payment plugin (the real SDK and its payment service cannot be had
// here). pay answers the receiver at once: not paid, unless a test sets paid, and never for an
// empty order.
package com.ipaynow.plugin.api;

import android.app.Activity;

import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

public class IpaynowPlugin {
    public static volatile boolean paid = false;
    private static IpaynowPlugin instance;
    private Activity activity;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        if (instance == null) {
            instance = new IpaynowPlugin();
        }
        return instance;
    }

    public IpaynowPlugin init(Activity activity) {
        this.activity = activity;
        return this;
    }

    public IpaynowLoading getDefaultLoading() {
        return new IpaynowLoading(activity);
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String poststr) {
        boolean ok = paid && poststr.length() > 0;
        receiver.onPayResult(ok, ok ? "paid" : "not paid");
    }
}
