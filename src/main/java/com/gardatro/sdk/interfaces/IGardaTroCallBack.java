/*
 * Receives the numeric outcome together with a message supplied by the payment channel.
 */
package com.gardatro.sdk.interfaces;

/**
 * A payment's result: 0 paid, -1 not paid, -4 no order.
 */
public interface IGardaTroCallBack {
    void callBack(int code, String msg);
}
