/*
 * Calls JuheSdkImplement the way the Lua engine does, each call with a numeric callback id. It
 * checks the strings XFLuaJavaThreadSafer records for Lua and what FDSDK, FDUser and FDPay
 * receive. setUp clears those singletons' recorded state, then runs onCreate on a fresh activity,
 * so each test starts configured. Each recorded string names the callback id it used, as "#n()" or
 * "release #n", so assertions check both the order of calls and which callback each touched.
 */
package com.norretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.firedg.sdk.FDSDK;
import com.firedg.sdk.PayParams;
import com.firedg.sdk.plugin.FDPay;
import com.firedg.sdk.plugin.FDUser;
import com.xf.luaJava.XFLuaJavaThreadSafer;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The Lua engine's calls on JuheSdkImplement, to what Lua and FDSDK receive. */
@RunWith(RobolectricTestRunner.class)
public class JuheSdkImplementTest {
    /**
     * The same list object the Lua bridge appends to, held for the whole test.
     */
    private final List<String> lua = XFLuaJavaThreadSafer.getInstance().calls;
    /**
     * A fresh instance per test, since JUnit creates a new test object for each method.
     */
    private final JuheSdkImplement sdk = new JuheSdkImplement();

    @Before
    public void setUp() {
        // The shared singletons keep state between tests, so every recorded field is reset here.
        lua.clear();
        FDUser.getInstance().supported.clear();
        FDUser.getInstance().authSucceeds = true;
        FDUser.getInstance().lastExtraData = null;
        FDUser.getInstance().exitCalls = 0;
        FDPay.getInstance().lastParams = null;
        // onCreate reads the config and starts FDSDK; every test relies on that.
        sdk.onCreate(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void onCreateReadsConfigAndStartsFdsdk() {
        // Channel and app id come from the config that onCreate read.
        assertEquals("5", JuheSdkImplement.getFDChannel());
        assertEquals("10", JuheSdkImplement.getAppID());
        assertEquals("onCreate", FDSDK.getInstance().lastLifecycle);
        // init answers Lua by releasing callback 1 without invoking it.
        sdk.sdkInit(1);
        assertEquals(Arrays.asList("release #1"), lua);
    }

    @Test
    public void loginReportsTheVerifiedUserToLua() {
        // Called with an empty second argument; the login result arrives on the main looper, hence
        // the idle.
        sdk.sdkLogin(2, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, lua.size());
        // Callback 2 is invoked first with no arguments, then the success message follows.
        assertEquals("#2()", lua.get(0));
        // Fields are split by |: an empty field, a numeric id joined to appID-channel as _10-5,
        // then a 36-character value of lowercase hex and dashes.
        assertTrue(lua.get(1), lua.get(1).matches("OnSdkJavaCallLua\\(SDK_LOGIN_SUCCESS\\|\\|\\d+_10-5\\|[-0-9a-f]{36}\\)"));
    }

    @Test
    public void failedAuthIsNotReported() {
        FDUser.getInstance().authSucceeds = false;
        sdk.sdkLogin(2, "");
        shadowOf(Looper.getMainLooper()).idle();
        // Failed auth still invokes callback 2, but Lua gets no success message.
        assertEquals(Arrays.asList("#2()"), lua);
    }

    @Test
    public void logoutTellsLua() {
        sdk.sdkLogout(3);
        // Logout tells Lua before releasing callback 3.
        assertEquals(Arrays.asList("OnSdkLogOutCallLua()", "release #3"), lua);
    }

    @Test
    public void payOrdersFromNineFields() {
        // The last field, 6, becomes price 600, that is 6 × 100. Coins 60, vip 3 and level 25 come
        // from fields two to four, and serverName repeats serverId.
        sdk.sdkPay(6, "ext|60|3|25||Hero|r1|s1|6");
        PayParams p = FDPay.getInstance().lastParams;
        assertEquals("{buyNum=1, coinNum=60, extension=ext, price=600, ratio=100, productId=1, "
                + "productName=600元宝, productDesc=购买600元宝, payNotifyUrl=, roleId=r1, roleLevel=25, "
                + "roleName=Hero, serverId=s1, serverName=s1, vip=vip3, union=公会}", p.toString());
        // An empty ninth field places no order, so lastParams stays the earlier object, though
        // callback 7 is still invoked.
        sdk.sdkPay(7, "ext|60|3|25||Hero|r1|s1|");
        assertTrue(FDPay.getInstance().lastParams == p);
        assertEquals(Arrays.asList("#6()", "#7()"), lua);
    }

    @Test
    public void miscellanySubmitsRoleDataWhenSupported() {
        // Without submitExtraData support, nothing is submitted.
        sdk.sdkMiscellany(4, "2|r1|Hero|25|3|S3");
        assertNull(FDUser.getInstance().lastExtraData);
        FDUser.getInstance().supported.add("submitExtraData");
        // With support, the six fields give dataType 2, role name Hero and serverID 3, the numbers
        // as integers.
        sdk.sdkMiscellany(5, "2|r1|Hero|25|3|S3");
        assertEquals(3, FDUser.getInstance().lastExtraData.get("serverID"));
        assertEquals(2, FDUser.getInstance().lastExtraData.get("dataType"));
        assertEquals("Hero", FDUser.getInstance().lastExtraData.get("roleName"));
        // The callbacks are released either way.
        assertEquals(Arrays.asList("release #4", "release #5"), lua);
    }

    @Test
    public void exitNeedsASecondPressWithinTwoSeconds() throws InterruptedException {
        // Without SDK exit support, a first press only shows a toast.
        sdk.sdkExit(8);
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2050); // the bridge reads the wall clock
        // More than two seconds later, the next press counts as a first press again, so it toasts
        // instead of exiting.
        sdk.sdkExit(8);
        assertFalse("too late: a toast again", ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(2, ShadowToast.shownToastCount());
        // A press right after that one kills the process.
        sdk.sdkExit(8);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Every press releases callback 8, whether it toasted or exited.
        assertEquals(Arrays.asList("release #8", "release #8", "release #8"), lua);
    }

    @Test
    public void exitGoesToTheSdkWhenSupported() {
        FDUser.getInstance().supported.add("exit");
        // With exit support, the SDK's exit runs once and no toast appears.
        sdk.sdkExit(9);
        assertEquals(1, FDUser.getInstance().exitCalls);
        assertEquals(Arrays.asList("release #9"), lua);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void lifecycleIsForwarded() {
        // Each lifecycle call reaches FDSDK, which keeps only the last one; onActivityResult's
        // entry includes both codes.
        sdk.onStart();
        assertEquals("onStart", FDSDK.getInstance().lastLifecycle);
        sdk.onActivityResult(1, 2, null);
        assertEquals("onActivityResult 1 2", FDSDK.getInstance().lastLifecycle);
        sdk.onNewIntent(new Intent());
        assertEquals("onNewIntent", FDSDK.getInstance().lastLifecycle);
        sdk.onDestroy();
        assertEquals("onDestroy", FDSDK.getInstance().lastLifecycle);
    }
}
