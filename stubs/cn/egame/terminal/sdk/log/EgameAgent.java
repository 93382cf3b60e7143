/* Stand-in for the China Telecom analytics agent: logs each event it is given, tag EgameAgent. */
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {
	public static void onPause(Context context) {
		Log.i("EgameAgent", "onPause " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i("EgameAgent", "onResume " + context.getClass().getSimpleName());
	}
}
