// Stand-in for Ipaynow's loading view (the real SDK cannot be had here): a progress dialog.
package com.ipaynow.plugin.view;

import android.app.Activity;
import android.app.ProgressDialog;

public class IpaynowLoading {
    private final ProgressDialog dialog;

    public IpaynowLoading(Activity activity) {
        dialog = new ProgressDialog(activity);
    }

    public void setLoadingMsg(String msg) {
        dialog.setMessage(msg);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
