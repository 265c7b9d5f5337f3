// Stand-in for the FDSDK aggregate SDK's core (the real SDK and its channels cannot be had here).
// It keeps the listener and the name of the last lifecycle call it received.
package com.firedg.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class FDSDK {
    private static final FDSDK instance = new FDSDK();
    private IFDSDKListener listener;
    public volatile String lastLifecycle;

    public static FDSDK getInstance() {
        return instance;
    }

    public IFDSDKListener getSDKListener() {
        return listener;
    }

    public void setSDKListener(IFDSDKListener listener) {
        this.listener = listener;
    }

    public void init(Activity activity) {
        listener.onInitResult(new InitResult());
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onCreate() { lastLifecycle = "onCreate"; }
    public void onStart() { lastLifecycle = "onStart"; }
    public void onRestart() { lastLifecycle = "onRestart"; }
    public void onResume() { lastLifecycle = "onResume"; }
    public void onPause() { lastLifecycle = "onPause"; }
    public void onStop() { lastLifecycle = "onStop"; }
    public void onDestroy() { lastLifecycle = "onDestroy"; }
    public void onNewIntent(Intent intent) { lastLifecycle = "onNewIntent"; }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastLifecycle = "onActivityResult " + requestCode + " " + resultCode;
    }
}
