/*
 * Shows a two-button sign-in dialog and reports the chosen platform once through the caller's
 * ICallBack, after the dialog is closed.
 */
package com.bririrex.game;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.tencent.tmgp.ydlhdduo.R;

/**
 * Asks which account to sign in with: the callback gets "qq" or "wx".
 */
public class LoginDialog {
	public interface ICallBack {
		void onResult(String platform);
	}

	public static void show(Activity activity, final ICallBack callBack) {
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.gardatro_login_dialog);
		View.OnClickListener click = new View.OnClickListener() {
			public void onClick(View v) {
				// Dismissed before the callback runs, so the callback can open another dialog
				// without this one still showing.
				dialog.dismiss();
				// Any view other than qq_login maps to "wx"; a dialog cancelled with the back key
				// never calls callBack.
				callBack.onResult(v.getId() == R.id.qq_login ? "qq" : "wx");
			}
		};
		dialog.findViewById(R.id.qq_login).setOnClickListener(click);
		dialog.findViewById(R.id.wx_login).setOnClickListener(click);
		dialog.show();
	}
}
