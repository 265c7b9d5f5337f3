// Stand-in for the FDSDK aggregate SDK's pay plugin (the real SDK and its payment service cannot
// be had here). orderAndPay keeps the params and answers not paid, unless a test sets paid.
package com.firedg.sdk.plugin;

import com.firedg.sdk.FDSDK;
import com.firedg.sdk.PayParams;
import com.firedg.sdk.PayResult;

public class FDPay {
    private static final FDPay instance = new FDPay();
    public volatile boolean paid = false;
    public volatile PayParams lastParams;

    public static FDPay getInstance() {
        return instance;
    }

    public void orderAndPay(PayParams params) {
        lastParams = params;
        FDSDK.getInstance().getSDKListener().onPayResult(new PayResult(paid));
    }
}
