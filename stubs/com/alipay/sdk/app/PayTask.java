// Stand-in for Alipay's PayTask (the real SDK and its payment service cannot be had here).
// pay answers in Alipay's resultStatus={..};memo={..};result={..} form: not paid, unless a test
// sets paid, and never for an empty order.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once, whereas Alipay's pay blocks while the user pays.
     */
    public String pay(String orderInfo) {
        if (paid && orderInfo.length() > 0) {
            return "resultStatus={9000};memo={paid};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={not paid};result={}";
    }
}
