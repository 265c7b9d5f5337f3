// Stand-in for the FDSDK aggregate SDK's listener (the real SDK cannot be had here).
package com.firedg.sdk;

import com.firedg.sdk.verify.UToken;

public interface IFDSDKListener {
    void onResult(int code, String msg);

    void onInitResult(InitResult result);

    void onLoginResult(String message);

    void onAuthResult(UToken token);

    void onSwitchAccount();

    void onSwitchAccount(String oldID);

    void onLogout();

    void onPayResult(PayResult result);
}
