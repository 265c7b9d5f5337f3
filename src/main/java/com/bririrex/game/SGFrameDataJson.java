/*
 * Wraps a server's JSON reply so callers read string fields and a success flag without handling
 * parse errors.
 */
package com.bririrex.game;

import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.utils.SGJson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A frame server's JSON answer; "ret" is "0" when the call succeeded. A body that is not JSON
 * reads as an empty answer.
 */
public class SGFrameDataJson {
	private JSONObject json = new JSONObject();

	public SGFrameDataJson init(String body, boolean logError) {
		try {
			// Assigned only on a successful parse, so a failure keeps the previous object, an
			// empty one on first use, and every key then reads as "".
			json = SGJson.parse(body);
		} catch (JSONException e) {
			if (logError) {
				SGLog.e("not a JSON answer: " + body);
			}
		}
		return this;
	}

	public boolean isOK() {
		// optString turns a numeric 0 into "0", so both "ret":0 and "ret":"0" count as success.
		return "0".equals(getString("ret"));
	}

	public String getString(String key) {
		return json.optString(key, "");
	}
}
