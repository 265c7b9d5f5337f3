/*
 * Groups the payment side's callback types; CommonResult is where GardaTroCore.getOrder reports an
 * order's outcome.
 */
package com.gardatro.sdk;

import android.os.Bundle;

import com.gardatro.sdk.model.GardaTroResult;

public class GardaTroDelegate {

    /**
     * Receives a server call's result and the data it brought.
     */
    public abstract static class CommonResult {
        public abstract void onComplete(GardaTroResult result, Bundle bundle);
    }
}
