/* Stand-in for the DataEye analytics SDK's payments: logs each one, tag DataEye. */
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {
	public static void paymentSuccess(String item, double amount, String currency, String payType) {
		Log.i(DCAgent.TAG, "paymentSuccess " + item + " " + amount + " " + currency + " " + payType);
	}

	public static void paymentSuccess(double amount, String item, String payType) {
		Log.i(DCAgent.TAG, "paymentSuccess " + item + " " + amount + " " + payType);
	}
}
