/*
 * Implementations take the order details and the constant Bundle, then report the payment's
 * outcome once to callBack.
 */
package com.gardatro.sdk.interfaces;

import android.app.Activity;
import android.os.Bundle;

import com.gardatro.sdk.model.GardaTroPayInfo;

/**
 * A payment channel. constantPayParams holds payChannel, payChannelType and orderType.
 */
public interface IGardaTroPayment {
    void pay(Activity activity, GardaTroPayInfo param, Bundle constantPayParams,
            IGardaTroCallBack callBack);
}
