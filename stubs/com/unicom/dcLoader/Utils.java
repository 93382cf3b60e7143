/*
 * Stand-in for the China Unicom billing SDK: no billing service is reachable here, so every
 * payment answers unpaid (failed before initSDK, cancelled after it).
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public static final int FAILED = 2, CANCELLED = 3;
	/** What getInstances hands out. */
	public static Utils instances = new Utils();
	private boolean ready;

	public interface UnipayPayResultListener {
		/** A payment's answer. */
		default void PayResult(String paycode, int flag, String desc) {
		}

		/** The answer an application-level listener takes. */
		default void PayResult(String resultCode, int resultType, int extra, String message) {
		}
	}

	public static Utils getInstances() {
		return instances;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i("Unipay", "initSDK " + listener.getClass().getName());
		ready = true;
	}

	public void initSDK(Context context, int mode) {
		Log.i("Unipay", "initSDK " + context.getClass().getSimpleName() + " " + mode);
		ready = true;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.i("Unipay", "pay " + paycode);
		if (ready) {
			listener.PayResult(paycode, CANCELLED, "用户未确认支付");
		} else {
			listener.PayResult(paycode, FAILED, "SDK未初始化");
		}
	}
}
