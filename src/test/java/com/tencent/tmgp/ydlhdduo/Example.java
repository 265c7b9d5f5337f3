/*
 * Drives three integrations in turn on one Robolectric Activity: SGGameProxy's init, login and
 * pay, then the GardaTroZFB and GardaTroNOWPAY payments, then JuheSdkImplement's Lua-facing calls.
 * Every callback reports through print, which bumps a shared counter. awaitAnswers then pumps the
 * main looper until that counter reaches a running total, so each step starts only after the
 * earlier answers arrived. The loopback server is started first so its URLs can be set before
 * login and the payments, and it is stopped at the end.
 */
package com.tencent.tmgp.ydlhdduo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.bririrex.game.SGGameProxy;
import com.bririrex.game.interf.SGUserListener;
import com.bririrex.game.model.SGMoney;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.firedg.sdk.plugin.FDPay;
import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.payment.GardaTroNOWPAY;
import com.gardatro.sdk.payment.GardaTroZFB;
import com.norretia.JuheSdkImplement;
import com.xf.luaJava.XFLuaJavaThreadSafer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.LoopbackServer;

/**
 * The start (mvn test -Pexample): plays the host's part, the game and the Lua engine, on one
 * Activity, against the loopback stand-in servers, and prints what each callback receives.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Counts every answer printed since the start. The counts passed to awaitAnswers (2, 3, 4, 5)
     * are therefore cumulative totals, not per-step counts.
     */
    private final AtomicInteger answers = new AtomicInteger();

    private void print(String what) {
        System.out.println(what);
        answers.incrementAndGet();
    }

    /**
     * Polls at most 1000 times with a 10 ms sleep, about 10 seconds in all. Each pass idles the
     * main looper so that callbacks posted to it can run. On timeout it returns without failing,
     * so a missing answer shows only as absent output.
     */
    private void awaitAnswers(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && answers.get() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        LoopbackServer server = new LoopbackServer();
        // setup() takes the activity through create, start and resume, so it can host the login
        // dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        System.out.println("== the game on the Tencent channel");
        SGGameProxy game = SGGameProxy.instance();
        game.init(activity, result -> print("init: " + result));
        // Sends pay requests to the loopback server, whose submitPay reply by default is 1004,
        // balance short.
        game.mProperties.setProperty("payUrl", server.url("/Mpay/callApi/"));
        game.login(activity, new SGUserListener() {
            public void onLogin(SGResult result) {
                print("onLogin: " + result.code + " " + result.data);
            }

            public void onLogout(SGResult result) {
                print("onLogout: " + result);
            }
        });
        // Runs the tasks pending on the main looper so the login dialog exists before
        // getLatestDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("(tapping QQ in the login dialog)");
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_login).performClick();
        // Two answers so far: init and onLogin.
        awaitAnswers(2);
        game.pay(activity, new SGPayParam("order-1", 1, new SGMoney(6),
                "{\"virtualMoneyOneYuan\":\"10\"}", result -> print("pay: " + result)));
        // Three: init, onLogin and pay.
        awaitAnswers(3);

        System.out.println("== the game's payments");
        // The loopback /order handler builds a poststr from the posted form fields, and refuses
        // any amount that is not positive with code 1.
        GardaTroCore.instance().setOrderUrl(server.url("/order"));
        Bundle constant = new Bundle();
        constant.putString("payChannel", "1");
        constant.putString("payChannelType", "app");
        constant.putString("orderType", "game");
        GardaTroPayInfo order = new GardaTroPayInfo("order-2", "60 coins", 600);
        IGardaTroCallBack zfb = (code, msg) -> print("GardaTroZFB callBack: " + code + " " + msg);
        // The same order and constant bundle serve both payments. Each one waits for its own
        // callback (total 4, then 5) before the next starts.
        new GardaTroZFB().pay(activity, order, constant, zfb);
        awaitAnswers(4);
        IGardaTroCallBack now = (code, msg) -> print("GardaTroNOWPAY callBack: " + code + " " + msg);
        new GardaTroNOWPAY().pay(activity, order, constant, now);
        awaitAnswers(5);

        System.out.println("== the Lua engine");
        JuheSdkImplement sdk = new JuheSdkImplement();
        sdk.onCreate(activity);
        sdk.sdkLogin(1, "");
        // Runs whatever sdkLogin posted to the main looper before sdkPay is called.
        shadowOf(Looper.getMainLooper()).idle();
        sdk.sdkPay(2, "ext|60|3|25||Hero|r1|s1|6");
        sdk.sdkExit(3);
        // These calls are read from the recorder rather than counted through print. Because
        // nothing idles the looper after sdkPay or sdkExit, only calls that have already run
        // appear.
        for (String call : XFLuaJavaThreadSafer.getInstance().calls) {
            System.out.println("Lua got: " + call);
        }
        System.out.println("FDPay ordered: " + FDPay.getInstance().lastParams);
        // Stops at once, with no grace period for exchanges still in progress.
        server.stop();
    }
}
