/*
 * Single game-facing entry point. init reads the config asset into mProperties and copies
 * productId and location into SGVar, then starts the TENCENTMBWrapper singleton; login and pay
 * forward to the user manager and the wrapper. The init callback is kept so a result can be
 * reported later through initCallBack. getLoginSuccString turns login data into the JSON text a
 * login SGResult carries.
 */
package com.bririrex.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bririrex.game.interf.SGInitCallBack;
import com.bririrex.game.interf.SGUserListener;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;

/**
 * The game's entry to the channel: init, login and pay reach TENCENTMBWrapper through here.
 * mProperties comes from the asset sg_config.properties (productId, location, payIcon, and
 * optionally payUrl, the pay server's address).
 */
public class SGGameProxy {
	public static final String CONFIG = "sg_config.properties";
	private static SGGameProxy uniqueInstance = null;
	public final Properties mProperties = new Properties();
	private SGInitCallBack mInitCallBack;

	/**
	 * Lazily created on the first call; every caller shares this instance and its mProperties.
	 */
	public static SGGameProxy instance() {
		if (uniqueInstance == null) {
			uniqueInstance = new SGGameProxy();
		}
		return uniqueInstance;
	}

	/**
	 * Must run on the main thread, since the wrapper's Handler binds to the calling thread.
	 */
	public void init(Activity act, SGInitCallBack callBack) {
		// Stored before the config is read, so the failure branch below can still report through
		// initCallBack.
		mInitCallBack = callBack;
		try {
			InputStream in = act.getAssets().open(CONFIG);
			// load adds to the keys already present, so a second init keeps earlier keys that the
			// new file lacks.
			mProperties.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (IOException e) {
			SGLog.e("cannot read " + CONFIG + ": " + e);
			// A missing or unreadable asset reports code 1001 and skips the wrapper's init
			// entirely.
			initCallBack(SGResult.unknown);
			return;
		}
		// A missing key becomes an empty string, never null.
		SGVar.productId = mProperties.getProperty("productId", "");
		SGVar.location = mProperties.getProperty("location", "");
		TENCENTMBWrapper.instance().init(act);
	}

	public void login(Activity activity, SGUserListener listener) {
		TENCENTMBUserManagerImpl.login(activity, listener);
	}

	public void pay(Context context, SGPayParam param) {
		TENCENTMBWrapper.instance().payFixed(context, param);
	}

	public void initCallBack(SGResult result) {
		if (mInitCallBack != null) {
			mInitCallBack.onInit(result);
		}
	}

	/**
	 * Copies every key of the Bundle into a map before building the JSON, so an empty Bundle gives
	 * "{}".
	 */
	public String getLoginSuccString(Bundle parameter) {
		Map<String, Object> values = new HashMap<String, Object>();
		for (String key : parameter.keySet()) {
			values.put(key, parameter.get(key));
		}
		return new JSONObject(values).toString();
	}
}
