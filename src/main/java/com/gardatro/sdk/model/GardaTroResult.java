/*
 * GardaTroCore passes -1 when a reply lacks a code or is not JSON, so isOK is false then.
 */
package com.gardatro.sdk.model;

/**
 * A server call's result code; 0 is success.
 */
public class GardaTroResult {
    private final int code;

    public GardaTroResult(int code) {
        this.code = code;
    }

    public boolean isOK() {
        return code == 0;
    }
}
