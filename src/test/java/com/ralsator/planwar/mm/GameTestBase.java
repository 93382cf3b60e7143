package com.ralsator.planwar.mm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;

import com.ralsator.pay.TjHelper;
import com.unicom.dcLoader.Utils;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** What the tests share: a device with a SIM, the app and game started on it, and the logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	static final String MOBILE = "460001234567890", UNICOM = "460011234567890", TELECOM = "460031234567890";
	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void resetStandIns() {
		Purchase.instance = new Purchase();
		Utils.instances = new Utils();
		EgamePay.instance = new EgamePay();
		TjHelper._tjHelper = null;
	}

	/** Puts the SIM on the device (no IMSI when null) and starts the application again on it. */
	void sim(String imsi, String operator) {
		TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSubscriberId(imsi);
		shadowOf(telephony).setSimOperator(operator);
		app.onCreate();
	}

	ActivityController<PlanWarGame3> launch(String imsi) {
		sim(imsi, imsi == null ? "" : imsi.substring(0, 5));
		ActivityController<PlanWarGame3> game = Robolectric.buildActivity(PlanWarGame3.class).setup();
		idle();
		return game;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages logged under the tag, a line each. */
	static String log(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}
}
