// Stand-in for Tencent YSDK's API (the real SDK and its sign-in and top-up services cannot be had
// here). login signs in at once; recharge answers with rechargeAnswer, unpaid unless a test sets it.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.UUID;

public class YSDKApi {
	/** The stored login record; null while nobody is signed in. */
	public static UserLoginRet record;
	/** What recharge answers: a failed top-up unless a test sets another. */
	public static PayRet rechargeAnswer = new PayRet(0, 0, 2);
	public static String lastRechargeValue;
	public static byte[] lastRechargeIcon;
	private static UserListener userListener;

	/**
	 * Does nothing here, whereas YSDK's onCreate sets the SDK up for the activity.
	 */
	public static void onCreate(Activity activity) {
	}

	public static void handleIntent(Intent intent) {
	}

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	public static void setBuglyListener(BuglyListener listener) {
	}

	/** Signs in to the platform: stores a record with a new openid and tokens, then reports it. */
	public static void login(ePlatform platform) {
		UserLoginRet ret = new UserLoginRet();
		ret.platform = platform.ordinal();
		ret.open_id = newId();
		ret.accessToken = newId();
		ret.payToken = newId();
		ret.pf = "ysdk_" + platform.name().toLowerCase();
		ret.pf_key = newId();
		record = ret;
		UserLoginRet notified = new UserLoginRet();
		ret.copyTo(notified);
		userListener.OnLoginNotify(notified);
	}

	public static void logout() {
		record = null;
	}

	/** Copies the stored record into ret; leaves ret empty (platform None) when there is none. */
	public static void getLoginRecord(UserLoginRet ret) {
		if (record != null) {
			record.copyTo(ret);
		}
	}

	/** Keeping or switching account works while a record is stored. */
	public static boolean switchUser(boolean useLaunchedAccount) {
		return record != null;
	}

	public static void recharge(String zoneId, String saveValue, boolean isCanChange,
			byte[] appResData, String cpTradeNo, PayListener listener) {
		lastRechargeValue = saveValue;
		lastRechargeIcon = appResData;
		listener.OnPayNotify(rechargeAnswer);
	}

	private static String newId() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}
}
