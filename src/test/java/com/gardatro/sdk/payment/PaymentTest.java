/*
 * Runs both payment channels, GardaTroZFB and GardaTroNOWPAY, against a LoopbackServer serving the
 * order URL, with each pay SDK's static paid flag choosing the outcome. Each pay must show a
 * dialog while ordering, dismiss it afterwards and report exactly one result, which the helper
 * turns into "code msg". It also checks GardaTroAlipayResult parsing and the poststr extraction
 * both channels share.
 */
package com.gardatro.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.interfaces.IGardaTroPayment;
import com.gardatro.sdk.model.GardaTroAlipayResult;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.ipaynow.plugin.api.IpaynowPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.LoopbackServer;

/** The game's pay(...) on each payment, to callBack(code, msg). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private LoopbackServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
        // Set on the shared GardaTroCore singleton, so every test orders from its own server.
        GardaTroCore.instance().setOrderUrl(server.url("/order"));
        // Both pay flags are reset to unpaid before each test.
        PayTask.paid = false;
        IpaynowPlugin.paid = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String pay(IGardaTroPayment payment, int amount) throws InterruptedException {
        // The three constant fields that GardaTroCore.getOrder sends with every order.
        Bundle constant = new Bundle();
        constant.putString("payChannel", "1");
        constant.putString("payChannelType", "app");
        constant.putString("orderType", "game");
        List<String> results = new CopyOnWriteArrayList<>();
        payment.pay(activity, new GardaTroPayInfo("order-7", "60 coins", amount), constant,
                (code, msg) -> results.add(code + " " + msg));
        // Taken right after pay and before the looper runs, so it is the waiting dialog the
        // channel opened.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue("shows a dialog while ordering", waiting.isShowing());
        // Polls for up to about ten seconds, idling the main looper so work posted from the order
        // thread can run.
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The waiting dialog must close whether the order succeeded or failed.
        assertFalse("dismissed", waiting.isShowing());
        // Exactly one call to callBack per pay.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void alipayPaysTheServersOrder() throws Exception {
        PayTask.paid = true;
        // A 600-fen order succeeds at the server, so the SDK's paid flag alone decides between 0
        // and -1.
        assertEquals("0 paid", pay(new GardaTroZFB(), 600));
        PayTask.paid = false;
        assertEquals("-1 not paid", pay(new GardaTroZFB(), 600));
    }

    @Test
    public void ipaynowPaysTheServersOrder() throws Exception {
        IpaynowPlugin.paid = true;
        assertEquals("0 paid", pay(new GardaTroNOWPAY(), 600));
        IpaynowPlugin.paid = false;
        assertEquals("-1 not paid", pay(new GardaTroNOWPAY(), 600));
    }

    @Test
    public void failedOrderReportsOrderError() throws Exception {
        PayTask.paid = true;
        IpaynowPlugin.paid = true;
        // An amount of 0 gets a failed order, reported as -4 with the order-error text even though
        // both SDKs would report paid.
        assertEquals("-4 订单生成失败", pay(new GardaTroZFB(), 0));
        assertEquals("-4 订单生成失败", pay(new GardaTroNOWPAY(), 0));
        server.stop();
        // A stopped server gives an empty body and code -1, which becomes the same -4 result.
        assertEquals("no answer", "-4 订单生成失败", pay(new GardaTroZFB(), 600));
    }

    @Test
    public void alipayResultStringIsParsed() {
        List<String> results = new ArrayList<>();
        // Status 9000 gives 0, and an empty memo gives an empty message.
        new GardaTroAlipayResult("resultStatus={9000};memo={};result={a=1;b={2}}")
                .parseResult((code, msg) -> results.add(code + " " + msg));
        new GardaTroAlipayResult("resultStatus={4000};memo={系统繁忙};result={}")
                .parseResult((code, msg) -> results.add(code + " " + msg));
        // Empty input finds no keys, giving -1 with an empty message.
        new GardaTroAlipayResult("").parseResult((code, msg) -> results.add(code + " " + msg));
        // Each entry is code, a space, then msg, so an empty message leaves a trailing space.
        assertEquals("[0 , -1 系统繁忙, -1 ]", results.toString());
    }

    @Test
    public void missingPayParamGivesEmptyPostStr() {
        Bundle order = new Bundle();
        // Without payParam, both channels return "" rather than failing.
        assertEquals("", GardaTroZFB.parsePostStr(order));
        assertEquals("", GardaTroNOWPAY.parsePostStr(order));
        order.putString("payParam", "{\"poststr\":\"a=1\"}");
        // poststr is read out of payParam's JSON text.
        assertEquals("a=1", GardaTroZFB.parsePostStr(order));
    }
}
