/* Stand-in for the TalkingData game analytics SDK's account: logs it, tag TalkingData. */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
	public static void setAccount(String accountId) {
		Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
	}
}
