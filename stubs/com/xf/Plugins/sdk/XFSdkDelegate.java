// Stand-in for the XF Lua engine's SDK delegate type (the engine cannot be had here).
package com.xf.Plugins.sdk;

import android.content.Context;
import android.content.Intent;

public interface XFSdkDelegate {
    void onCreate(Context context);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void sdkInit(int reqID);

    void sdkLogin(int reqID, String data);

    void sdkLogout(int reqID);

    void sdkPay(int reqID, String data);

    void sdkMiscellany(int reqID, String data);

    void sdkExit(int reqID);
}
