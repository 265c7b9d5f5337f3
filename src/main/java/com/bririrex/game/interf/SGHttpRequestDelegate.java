/*
 * Implemented by callers of SGHttpClient.postAsync, which wraps the reply body in an
 * SGResponseJson.
 */
package com.bririrex.game.interf;

import com.bririrex.sdk.net.SGResponseJson;

/**
 * Receives the answer of an SGHttpClient request, on the request's worker thread.
 */
public interface SGHttpRequestDelegate {
	void onComplete(SGResponseJson response);
}
