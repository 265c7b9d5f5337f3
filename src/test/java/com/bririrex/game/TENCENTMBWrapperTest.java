/*
 * Drives TENCENTMBWrapper's login, pay and wake-up paths through SGGameProxy under Robolectric.
 * YSDKApi's static fields are set per test, and a LoopbackServer answers the pay URL. setUp resets
 * those fields, re-runs init, then points payUrl at the server. Work posted to the main looper
 * runs only when a test idles it, and pay replies come from worker threads, so tests poll with
 * await. Every callback the game gets is recorded as a short string in events, and assertions
 * compare those strings.
 */
package com.bririrex.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.bririrex.game.interf.SGUserListener;
import com.bririrex.game.model.SGMoney;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.tencent.tmgp.ydlhdduo.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.LoopbackServer;

/** The game's calls through SGGameProxy, YSDK's through the wrapper's listeners. */
@RunWith(RobolectricTestRunner.class)
public class TENCENTMBWrapperTest {
	/**
	 * Copy-on-write, since results may be added off the test thread while the test thread reads
	 * the list.
	 */
	private final List<String> events = new CopyOnWriteArrayList<>();
	private LoopbackServer server;
	private Activity activity;
	/**
	 * Records a login as code plus data and a logout as code alone, so tests can parse the login
	 * JSON after the "login 1000 " prefix.
	 */
	private final SGUserListener game = new SGUserListener() {
		public void onLogin(SGResult result) {
			events.add("login " + result.code + " " + result.data);
		}

		public void onLogout(SGResult result) {
			events.add("logout " + result.code);
		}
	};

	@Before
	public void setUp() throws Exception {
		server = new LoopbackServer();
		// Clears the stored login record; the logout checks below expect it to be null again after
		// logging out.
		YSDKApi.record = null;
		// Default recharge answer for every test; tests that need another outcome replace it
		// before paying.
		YSDKApi.rechargeAnswer = new PayRet(0, 0, 2);
		// Stays null until a top-up happens, which lets tests wait for a recharge or prove there
		// was none.
		YSDKApi.lastRechargeValue = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Runs on the shared singleton each time, so the init callback is replaced per test; tests
		// expect "init 1000" as the first event.
		SGGameProxy.instance().init(activity, result -> events.add("init " + result.code));
		// Set after init, so it overrides any payUrl from the config asset and sends pay requests
		// to this test's server.
		SGGameProxy.instance().mProperties.setProperty("payUrl", server.url("/Mpay/callApi/"));
	}

	@After
	public void tearDown() {
		// Stopped after each test, so the next test starts with its own server.
		server.stop();
	}

	/**
	 * Polls up to 1000 times, idling the main looper and sleeping 10 ms between checks, so it
	 * gives up after about ten seconds. The final idle runs callbacks posted just before the last
	 * check, and the failure message lists events.
	 */
	private void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out; events: " + events, done.getAsBoolean());
	}

	/**
	 * Clears events, pays 6 yuan for order-1, then returns the first event: the pay result, or the
	 * logout when the pay logs the user out.
	 */
	private String pay(String otherInfo) throws InterruptedException {
		events.clear();
		SGGameProxy.instance().pay(activity, new SGPayParam("order-1", 1, new SGMoney(6),
				otherInfo, result -> events.add("pay " + result.code)));
		await(() -> !events.isEmpty());
		return events.get(0);
	}

	/**
	 * Stores a QQ login record, logs the game in with it, then drops the login events, so a test
	 * starts signed in with empty events.
	 */
	private void signedIn() {
		YSDKApi.login(ePlatform.QQ);
		SGGameProxy.instance().login(activity, game);
		shadowOf(Looper.getMainLooper()).idle();
		events.clear();
	}

	/**
	 * Clicks a view in the most recent dialog, then runs whatever the click posted to the main
	 * looper.
	 */
	private void tap(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initLoadsConfigAndReportsSuccess() {
		// The config asset must supply these two values to SGVar.
		assertEquals(Arrays.asList("init 1000"), events);
		assertEquals("ydlhdduo", SGVar.productId);
		assertEquals("cn", SGVar.location);
	}

	@Test
	public void loginWithStoredRecordReportsItWithoutDialog() throws Exception {
		// A login record that appears before the game asks to log in must not reach the game, so
		// only the init event is present.
		YSDKApi.login(ePlatform.QQ);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("a login the game did not ask for is not reported", events.size() == 1);
		// Kept to prove that no new dialog opens when a record already exists.
		Dialog before = ShadowDialog.getLatestDialog();
		SGGameProxy.instance().login(activity, game);
		// The second event is the login report, following the init event.
		await(() -> events.size() == 2);
		// Strips the "login 1000 " prefix to read the user JSON built from the record.
		JSONObject user = new JSONObject(events.get(1).substring("login 1000 ".length()));
		assertEquals(YSDKApi.record.open_id, user.getString("openid"));
		assertEquals(YSDKApi.record.getAccessToken(), user.getString("accessToken"));
		assertEquals("QQ", user.getString("type"));
		assertEquals("YSDK", user.getString("flag"));
		// The open id must also be stored in the shared SGVar.meUser.
		assertEquals(YSDKApi.record.open_id, SGVar.meUser.getOpenId());
		assertTrue(ShadowDialog.getLatestDialog() == before);
	}

	@Test
	public void loginWithoutRecordSignsInThroughDialog() throws Exception {
		// With no stored record, login shows the platform dialog, and tapping its WX button picks
		// "wx".
		SGGameProxy.instance().login(activity, game);
		shadowOf(Looper.getMainLooper()).idle();
		tap(R.id.wx_login);
		await(() -> events.size() == 2);
		assertEquals("WX", new JSONObject(events.get(1).substring("login 1000 ".length())).getString("type"));
		assertEquals(2, YSDKApi.record.platform);
	}

	@Test
	public void recordWithoutAccessTokenIsNotReported() {
		// A record that has a platform and an open id but no access token.
		UserLoginRet record = new UserLoginRet();
		record.platform = 1;
		record.open_id = "OPEN";
		YSDKApi.record = record;
		SGGameProxy.instance().login(activity, game);
		shadowOf(Looper.getMainLooper()).idle();
		// Instead of a login event, a toast shows and the record is logged out.
		assertEquals("登录失败,请检查实名制", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("init 1000"), events);
		assertNull("logged out", YSDKApi.record);
	}

	@Test
	public void loginFailureFlagsToastLogOutAndReopenTheDialog() {
		SGGameProxy.instance().login(activity, game);
		shadowOf(Looper.getMainLooper()).idle();
		// Pairs each login failure flag with the toast text the wrapper must show; 9999 is an
		// unlisted flag and expects the same text as 1002.
		Object[][] cases = { { 1001, "取消登录" }, { 1002, "登录失败" }, { 1003, "网络错误" },
				{ 1004, "未安装QQ" }, { 1005, "不支持" }, { 2000, "未安装微信" }, { 2001, "不支持" },
				{ 2002, "取消登录" }, { 2003, "取消登录" }, { 2004, "登录失败" }, { 3100, "信息过期，请重新登录" },
				{ 3101, "未实名认证，请从新登录" }, { 9999, "登录失败" } };
		for (Object[] c : cases) {
			// A record is set on every round, so the assertion below proves the failure logged it
			// out.
			YSDKApi.record = new UserLoginRet();
			// Saved so each round can show that the failure opened a new login dialog.
			Dialog before = ShadowDialog.getLatestDialog();
			UserLoginRet ret = new UserLoginRet();
			ret.flag = (Integer) c[0];
			// Calls the wrapper's login listener directly, as YSDK would, with only the flag set.
			TENCENTMBWrapper.instance().OnLoginNotify(ret);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("flag " + c[0], c[1], ShadowToast.getTextOfLatestToast());
			assertNull("flag " + c[0], YSDKApi.record);
			assertNotSame("flag " + c[0], before, ShadowDialog.getLatestDialog());
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
		}
		// No failure reaches the game's listener; events still hold only the init event.
		assertEquals(Arrays.asList("init 1000"), events);
	}

	@Test
	public void loginFailureOutsideLoginOpensNoDialog() {
		SGGameProxy.instance().login(activity, game);
		shadowOf(Looper.getMainLooper()).idle();
		// A second init counts as leaving the login flow, so the failure below must toast without
		// opening a new dialog.
		SGGameProxy.instance().init(activity, result -> { });
		Dialog before = ShadowDialog.getLatestDialog();
		UserLoginRet ret = new UserLoginRet();
		ret.flag = 1002;
		TENCENTMBWrapper.instance().OnLoginNotify(ret);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog() == before);
	}

	@Test
	public void payReportsServerResult() throws Exception {
		// A WX login record is stored first so the pay has a user.
		YSDKApi.login(ePlatform.WX);
		// The server's answer to the pay submission; a ret of 0 gives 1000.
		server.submitPayAnswer = "{\"ret\":0}";
		assertEquals("pay 1000", pay("{}"));
		// Any other ret, with or without a message, fails the pay with 1001.
		server.submitPayAnswer = "{\"ret\":1018,\"msg\":\"login timed out\"}";
		assertEquals("pay 1001", pay("{}"));
		server.submitPayAnswer = "{\"ret\":1002}";
		assertEquals("pay 1001", pay("{}"));
		// With the server stopped, the failed post's empty body fails the pay too.
		server.stop();
		assertEquals("an unreachable server fails the pay", "pay 1001", pay("{}"));
	}

	@Test
	public void shortBalanceTopsUpAndResubmits() throws Exception {
		YSDKApi.login(ePlatform.QQ);
		// Replaces setUp's recharge answer with one under which the top-up is followed by a
		// resubmit.
		YSDKApi.rechargeAnswer = new PayRet(0, 0, 0);
		events.clear();
		// With 10 coins per yuan, a 6-yuan order tops up 6 × 10 = 60 coins.
		SGGameProxy.instance().pay(activity, new SGPayParam("order-1", 1, new SGMoney(6),
				"{\"virtualMoneyOneYuan\":\"10\"}", result -> events.add("pay " + result.code)));
		// Waits only for the top-up, since the server's success answer is set afterwards.
		await(() -> YSDKApi.lastRechargeValue != null);
		assertEquals("60", YSDKApi.lastRechargeValue);
		// Checks that the recharge got the pay icon's image bytes, by their first four bytes.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' },
				Arrays.copyOf(YSDKApi.lastRechargeIcon, 4));
		// The resubmitted pay now gets ret "0"; a string zero counts as success as well.
		server.submitPayAnswer = "{\"ret\":\"0\"}";
		// Advances the main looper's clock by half a second, so a delayed resubmit can run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		await(() -> !events.isEmpty());
		// Exactly one pay event, so the first, short-balance answer never reached the game.
		assertEquals(Arrays.asList("pay 1000"), events);
	}

	@Test
	public void topUpFailuresAndBadBalance() throws Exception {
		YSDKApi.login(ePlatform.QQ);
		String otherInfo = "{\"virtualMoneyOneYuan\":\"10\"}";
		// Under setUp's recharge answer the top-up is not paid, so the pay fails.
		assertEquals("unpaid top-up", "pay 1001", pay(otherInfo));
		// Points the icon at an asset name that does not exist.
		SGGameProxy.instance().mProperties.setProperty("payIcon", "missing.png");
		assertEquals("missing pay icon", "pay 1001", pay(otherInfo));
		// Reset so the loop below can show that no top-up starts.
		YSDKApi.lastRechargeValue = null;
		for (String balance : new String[] { "", "-1" }) {
			// A ret of "1004" with an empty or negative balance must fail without any top-up.
			server.submitPayAnswer = "{\"ret\":\"1004\",\"balance\":\"" + balance + "\"}";
			assertEquals("balance '" + balance + "'", "pay 1001", pay(otherInfo));
		}
		assertNull("no top-up without a balance", YSDKApi.lastRechargeValue);
	}

	@Test
	public void topUpWithInvalidTokenLogsOut() throws Exception {
		signedIn();
		// A recharge failing with flag 3100 logs the user out instead, so the game sees logout,
		// not pay.
		YSDKApi.rechargeAnswer = new PayRet(1, 3100, 0);
		assertEquals("logout 1000", pay("{\"virtualMoneyOneYuan\":\"10\"}"));
		assertNull(YSDKApi.record);
	}

	@Test
	public void badOtherInfoFailsThePay() throws Exception {
		YSDKApi.login(ePlatform.QQ);
		// Text that is not JSON, or a coin rate that is not a number, fails the pay.
		assertEquals("pay 1001", pay("not json"));
		assertEquals("pay 1001", pay("{\"virtualMoneyOneYuan\":\"ten\"}"));
	}

	@Test
	public void wakeupLogsOutUnlessIgnorable() {
		signedIn();
		// Wake-up flags 0, 3302 and 3303 leave the user signed in and tell the game nothing.
		for (int flag : new int[] { 0, 3302, 3303 }) {
			TENCENTMBWrapper.instance().OnWakeupNotify(new WakeupRet(flag));
		}
		assertTrue(events.isEmpty());
		// Flag 3301 logs out, emptying the open id and clearing the record.
		TENCENTMBWrapper.instance().OnWakeupNotify(new WakeupRet(3301));
		assertEquals(Arrays.asList("logout 1000"), events);
		assertEquals("", SGVar.meUser.getOpenId());
		assertNull(YSDKApi.record);
	}

	@Test
	public void diffAccountDialogKeepsOrLogsOut() {
		signedIn();
		// While signed in, the positive button of the different-account dialog reports nothing to
		// the game.
		TENCENTMBWrapper.instance().showDiffLogin();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue("switch succeeded", events.isEmpty());
		// After a logout, the neutral button of a new dialog reports a logout to the game.
		YSDKApi.logout();
		TENCENTMBWrapper.instance().showDiffLogin();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertEquals(Arrays.asList("logout 1000"), events);
	}
}
