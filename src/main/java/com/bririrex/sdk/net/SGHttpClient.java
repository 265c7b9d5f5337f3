/*
 * Sends a form-encoded POST and hands the raw reply text to a delegate. postAsync starts a new
 * thread for each call, runs the blocking post there and wraps the text in an SGResponseJson. post
 * catches every exception, so the delegate is reached exactly once per call, even for a malformed
 * URL or a non-2xx status, whose getInputStream throws.
 */
package com.bririrex.sdk.net;

import android.os.Bundle;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.utils.SGLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a Bundle's values as a form. The request runs on a worker thread and the delegate is called
 * there; a network error hands it an empty body.
 */
public class SGHttpClient {
	/**
	 * Applies separately to connecting and to reading, so a silent server fails after about 15
	 * seconds in either phase.
	 */
	private static final int TIMEOUT_MS = 15000;

	public void postAsync(final String url, final Bundle params, final SGHttpRequestDelegate delegate) {
		new Thread(new Runnable() {
			public void run() {
				delegate.onComplete(new SGResponseJson(post(url, params)));
			}
		}).start();
	}

	private static String post(String url, Bundle params) {
		try {
			StringBuilder form = new StringBuilder();
			for (String key : params.keySet()) {
				// Keys and values are URL-encoded as UTF-8 and joined with &, in the Bundle's key
				// order. String.valueOf turns numbers and null into text: a=1 and b="x y" give a=1
				// and b=x+y.
				form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(key, "UTF-8"))
						.append('=').append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			conn.disconnect();
			return body.toString("UTF-8");
		} catch (Exception e) {
			SGLog.e("post " + url + " failed: " + e);
			return "";
		}
	}
}
