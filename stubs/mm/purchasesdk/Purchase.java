/*
 * Stand-in for the China Mobile MM billing SDK: no billing service is reachable here, so every
 * order answers unpaid.
 */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	public static final int INIT_OK = 100, UNPAID = 401, NO_APP_INFO = 402;
	/** What getInstance hands out. */
	public static Purchase instance = new Purchase();
	private String appId;

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId == null ? NO_APP_INFO : INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		Log.i("MMPurchase", "order " + paycode);
		listener.onBillingFinish(UNPAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case UNPAID:
			return "未付费：计费服务不可用";
		case NO_APP_INFO:
			return "未设置应用信息";
		default:
			return "未知结果 " + code;
		}
	}
}
