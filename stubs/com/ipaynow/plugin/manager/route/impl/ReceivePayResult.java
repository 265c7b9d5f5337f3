// Stand-in for Ipaynow's pay result receiver type (the real SDK cannot be had here).
package com.ipaynow.plugin.manager.route.impl;

public interface ReceivePayResult {
    void onPayResult(boolean paid, String msg);
}
