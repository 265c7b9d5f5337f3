// Stand-in for the FDSDK aggregate SDK's user plugin (the real SDK and its sign-in service cannot
// be had here). login signs in and hands the listener a token; isSupport answers from
// supported, which a run can change.
package com.firedg.sdk.plugin;

import com.firedg.sdk.FDSDK;
import com.firedg.sdk.UserExtraData;
import com.firedg.sdk.verify.UToken;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class FDUser {
    private static final FDUser instance = new FDUser();
    public final Set<String> supported = new CopyOnWriteArraySet<>();
    /** Whether the server accepts the sign-in; a test may set false. */
    public volatile boolean authSucceeds = true;
    public volatile UserExtraData lastExtraData;
    public volatile int exitCalls;
    private int nextUserId = 1000;

    public static FDUser getInstance() {
        return instance;
    }

    public boolean isSupport(String method) {
        return supported.contains(method);
    }

    /** Answers later on the main thread, as a sign-in does. */
    public void login() {
        final UToken token = authSucceeds
                ? new UToken(true, String.valueOf(nextUserId++), UUID.randomUUID().toString())
                : new UToken(false, "", "");
        FDSDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
                FDSDK.getInstance().getSDKListener().onAuthResult(token);
            }
        });
    }

    public void logout() {
        FDSDK.getInstance().getSDKListener().onLogout();
    }

    public void exit() {
        exitCalls++;
    }

    public void submitExtraData(UserExtraData extraData) {
        lastExtraData = extraData;
    }
}
