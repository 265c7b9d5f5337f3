/*
 * Parses text into a JSONObject, throwing JSONException for anything that is not a JSON object.
 */
package com.bririrex.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SGJson {
	public static JSONObject parse(String json) throws JSONException {
		return new JSONObject(json);
	}
}
