/*
 * Stand-in for the China Telecom billing SDK: no billing service is reachable here, so every
 * payment answers unpaid (failed before init or without a tool alias, else cancelled).
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static final int NOT_INITIALISED = -1, NO_TOOL = -2;
	/** What the static calls go through. */
	public static EgamePay instance = new EgamePay();
	private boolean ready;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity.getClass().getSimpleName());
		instance.ready = true;
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		instance.charge(activity, params, listener);
	}

	protected void charge(Activity activity, Map<String, String> params, EgamePayListener listener) {
		String alias = params.get("toolsAlias");
		Log.i("EgamePay", "pay " + alias);
		if (!ready) {
			listener.payFailed(params, NOT_INITIALISED);
		} else if (alias == null || alias.isEmpty()) {
			listener.payFailed(params, NO_TOOL);
		} else {
			listener.payCancel(params);
		}
	}
}
