package com.ralsator.pay;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Holds what the pay and statistics helpers share: the running activity, set by their caller, and
 * the SIM's carrier.
 */
public class PayHelper {
	public static Activity activity;
	/** 1 China Mobile, 2 China Unicom, 3 China Telecom, -1 unknown */
	public static int TelphoneType = -1;
	private static final String[][] PREFIXES = { { "46000", "46002", "46007" }, // 中国移动
			{ "46001", "46006" }, // 中国联通
			{ "46003", "46005" } }; // 中国电信

	/**
	 * Reads the carrier from the IMSI's prefix, or from the SIM operator when there is no IMSI.
	 */
	public static void setTelephonyType(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String id = tm.getSubscriberId();
		if (id == null) {
			id = tm.getSimOperator();
		}
		TelphoneType = -1;
		for (int i = 0; i < PREFIXES.length; i++) {
			for (String prefix : PREFIXES[i]) {
				if (id.startsWith(prefix)) {
					TelphoneType = i + 1;
				}
			}
		}
	}
}
