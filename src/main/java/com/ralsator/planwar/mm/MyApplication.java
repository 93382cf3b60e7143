/*
 * When the application process starts, it sets the phone type through PayHelper. If that type is
 * 2, it initialises the Unicom payment SDK with a listener that ignores results.
 */
package com.ralsator.planwar.mm;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.ralsator.pay.PayHelper;
import com.unicom.dcLoader.Utils;

public class MyApplication extends Application {

	/**
	 * Finds this process's name by matching its pid against the running app processes, and returns
	 * an empty string if none matches.
	 */
	String getCurProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return "";
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// This runs before PayHelper.TelphoneType is read on the next line.
		PayHelper.setTelephonyType(this);
		if (PayHelper.TelphoneType == 2) {
			Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {

				@Override
				public void PayResult(String resultCode, int resultType, int extra, String message) {
					// Payment results are not handled at application level.
				}
			});
		}
	}

}
