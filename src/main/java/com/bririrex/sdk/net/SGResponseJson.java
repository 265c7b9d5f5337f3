/*
 * Immutable holder handed to SGHttpRequestDelegate; bodyString returns the text unparsed, so each
 * caller parses it itself.
 */
package com.bririrex.sdk.net;

/**
 * The body of an HTTP answer; empty when the request failed.
 */
public class SGResponseJson {
	private final String body;

	public SGResponseJson(String body) {
		this.body = body;
	}

	public String bodyString() {
		return body;
	}
}
