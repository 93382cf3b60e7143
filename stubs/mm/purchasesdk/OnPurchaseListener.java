/* Stand-in for the China Mobile MM billing SDK's listener, which the SDK answers through. */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onInitFinish(int code);

	@SuppressWarnings("rawtypes")
	void onBillingFinish(int code, HashMap info);

	void onUnsubscribeFinish(int code);

	@SuppressWarnings("rawtypes")
	void onQueryFinish(int code, HashMap info);
}
