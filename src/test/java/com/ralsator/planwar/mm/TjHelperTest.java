/*
 * Gets a TjHelper after a telecom launch, then sends the same four reports through report and
 * compares the DataEye and TalkingData logs. Without initTjInfo both logs stay empty; after it,
 * only the chosen SDK's log fills, in the order of the calls.
 */
package com.ralsator.planwar.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.ralsator.pay.PayHelper;
import com.ralsator.pay.TjHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Job 9: the analytics helper sends to the SDK that initTjInfo chose, and to none before it. */
public class TjHelperTest extends GameTestBase {

	private TjHelper started() {
		// The activity is set before create, and the launch's own DataEye lines are cleared so
		// they don't count.
		PayHelper.activity = launch(TELECOM).get();
		ShadowLog.clear();
		return TjHelper.create();
	}

	private static void report(TjHelper helper) {
		helper.addTongji("gold", 6);
		helper.onPause();
		helper.onResume();
		helper.onDestory();
	}

	@Test
	public void sendsNothingBeforeInit() {
		report(started());
		assertEquals("", log("DataEye") + log("TalkingData"));
	}

	@Test
	public void sendsToDataEye() {
		TjHelper helper = started();
		helper.initTjInfo(TjHelper.TJTYPE_dataeye, "app", "channel");
		report(helper);
		// Choosing DataEye writes its report and debug mode lines before the events; onDestory
		// shows as onKillProcessOrExit.
		assertEquals("setReportMode 1\nsetDebugMode false\npaymentSuccess gold 6.0 支付=3\n"
				+ "onPause PlanWarGame3\nonResume PlanWarGame3\nonKillProcessOrExit\n", log("DataEye"));
		assertEquals("", log("TalkingData"));
	}

	@Test
	public void sendsToTalkingData() {
		TjHelper helper = started();
		// Set before initTjInfo, which reports the device id as the account.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		helper.initTjInfo(TjHelper.TJTYPE_talkingdata, "app", "channel");
		helper.addTongji("gems", 2);
		report(helper);
		// A charge logs a request with an order id, then a success with that id: format turns \%d
		// into the back-reference \1 or \2, and (?!\1) makes the second id differ from the first.
		String charge = "onChargeRequest (\\S+) %s CNY 1.0 支付=3\nonChargeSuccess \\%d\n";
		assertTrue(log("TalkingData"), log("TalkingData").matches("init app channel\nsetAccount device-7\n"
				+ String.format(charge, "gems 2.0", 1) + String.format(charge.replace("(", "(?!\\1)("), "gold 6.0", 2)
				+ "onPause PlanWarGame3\nonResume PlanWarGame3\n"));
		assertEquals("", log("DataEye"));
	}
}
