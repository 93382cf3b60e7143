/*
 * Replaces a carrier's billing entry point with the test's own subclass where a chosen answer is
 * needed, calls PlanWarGame3.setSMSType with an item id, and checks the pay code sent, what the
 * native game is told, the toast and DataEye's payment line. The fields paycodes and answer are
 * shared between a test and its overriding callback: the callback records each code it gets and
 * answers with the current answer.
 */
package com.ralsator.planwar.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unicom.dcLoader.Utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4: the native game's purchase reaches the carrier's SDK with the item's pay code, and its
 * answer reaches the game. The paid SDKs here are the tests' own.
 */
public class PurchaseTest extends GameTestBase {
	private final List<String> paycodes = new ArrayList<String>();
	private int answer;

	/**
	 * Logs are cleared before each purchase so the asserts after it see only its lines; idling
	 * lets results posted to the main looper arrive.
	 */
	private void buy(int id) {
		ShadowLog.clear();
		PlanWarGame3.setSMSType(id);
		idle();
	}

	/**
	 * A paid purchase tells the native game success with the same id and adds a DataEye payment
	 * naming item, price and carrier.
	 */
	private void assertPaid(int id, String payment) {
		assertEquals("nativePaySuccess " + id + "\n", log("cocos2dcpp"));
		assertTrue(log("DataEye").contains("paymentSuccess " + payment + "\n"));
	}

	@Test
	public void mobilePurchaseIsPaidOnEachSuccessCode() {
		// Answers each order at once through onBillingFinish with the current answer and no info
		// map, instead of the base class's UNPAID.
		Purchase.instance = new Purchase() {
			@Override
			public void order(Context context, String paycode, OnPurchaseListener listener) {
				paycodes.add(paycode);
				listener.onBillingFinish(answer, null);
			}
		};
		launch(MOBILE);
		// Each of these three codes must count as paid, so item 3 is bought three times.
		for (int code : new int[] { 102, 104, 1001 }) {
			answer = code;
			buy(3);
			assertPaid(3, "升至满级（粒子光炮） 2.0 RMB 移动用户");
		}
		assertEquals("30000837722212", paycodes.get(0));
	}

	@Test
	public void mobilePurchaseFailsWithTheSdkReason() {
		// With no IMSI the carrier is -1, yet the order still reaches the base Purchase, which
		// logs it and answers UNPAID.
		launch(null);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The failure reason is printed to System.out, so output is captured here and restored in
		// finally even if buy throws.
		System.setOut(new PrintStream(printed, true));
		try {
			buy(5);
		} finally {
			System.setOut(out);
		}
		assertEquals("nativePayFail 5\n", log("cocos2dcpp"));
		assertEquals("order 30000837722209\n", log("MMPurchase"));
		// The printed reason is Purchase.getReason(UNPAID) after a result prefix.
		assertTrue(printed.toString().contains("订购结果：未付费：计费服务不可用"));
		assertEquals("", log("DataEye"));
	}

	@Test
	public void unicomPurchaseFollowsTheSdkFlag() {
		Utils.instances = new Utils() {
			@Override
			public void pay(Context context, String paycode, UnipayPayResultListener listener) {
				paycodes.add(paycode);
				listener.PayResult(paycode, answer, "");
			}
		};
		launch(UNICOM);
		// Each flag is paired with the toast it should show: 9 and 15 are paid, 2 is FAILED and 3
		// is CANCELLED.
		Object[][] flags = { { 9, "支付成功" }, { 15, "支付成功" }, { 2, "支付失败" }, { 3, "支付取消" } };
		for (Object[] flag : flags) {
			answer = (Integer) flag[0];
			buy(6);
			assertEquals(flag[1], ShadowToast.getTextOfLatestToast());
			// In this table only the paid flags are above 3, so the check splits there.
			if (answer > 3) {
				assertPaid(6, "升至满级（僚机支援） 2.0 RMB 联通用户");
			} else {
				assertEquals("nativePayFail 6\n", log("cocos2dcpp"));
			}
		}
		assertEquals("007", paycodes.get(0));
	}

	@Test
	public void telecomPurchaseIsPaid() {
		// Records the item's tool alias and reports success with the same params map.
		EgamePay.instance = new EgamePay() {
			@Override
			protected void charge(Activity activity, Map<String, String> params, EgamePayListener listener) {
				paycodes.add(params.get("toolsAlias"));
				listener.paySuccess(params);
			}
		};
		launch(TELECOM);
		buy(12);
		assertEquals("[5100518]", paycodes.toString());
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertPaid(12, "购买土豪金礼包 25.0 RMB 电信用户");
	}

	@Test
	public void telecomPurchaseCancelledOrFailedTellsTheGame() {
		// The base EgamePay is ready after the telecom launch's init, so item 3, which has an
		// alias, is cancelled, while item 16 reaches payFailed with NO_TOOL, whose code the toast
		// shows.
		launch(TELECOM);
		buy(3);
		assertEquals("道具支付已取消", ShadowToast.getTextOfLatestToast());
		assertEquals("nativePayFail 3\n", log("cocos2dcpp"));
		buy(16);
		assertEquals("道具支付失败：错误代码：" + EgamePay.NO_TOOL, ShadowToast.getTextOfLatestToast());
		assertEquals("nativePayFail 16\n", log("cocos2dcpp"));
	}
}
