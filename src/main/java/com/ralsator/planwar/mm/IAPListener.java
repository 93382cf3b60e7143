/*
 * Receives mm Purchase SDK callbacks and turns billing outcomes into calls into the native game.
 * The callbacks do not carry the game's item number; it is read back from the MMCostDemo
 * singleton, which sms sets before ordering. Only the init result is sent to iapHandler; billing,
 * unsubscribe and query results are built into text and printed. A successful billing also records
 * the item's name and price with DCVirtualCurrency.
 */
package com.ralsator.planwar.mm;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.dataeye.DCVirtualCurrency;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	/**
	 * The constructor casts the given Context to PlanWarGame3, so any other Context type throws
	 * ClassCastException.
	 */
	private PlanWarGame3 context;
	String[] goodsInfo = { "激活游戏，送新手大礼包", "升至满级（宝石转化）", "升至满级（粒子光炮）",
			"升至满级（量子护盾）", "升至满级（变身攻击）", "升至满级（僚机支援）", "升至满级（必杀攻击）",
			"补给5个必杀", "补给5个护盾", "开启天宫战神", "购买1000水晶", "购买土豪金礼包", "立即复活，获得2生命",
			"购买10000宝石", "所有技能全部满级", "感恩回馈礼包" };
	double[] rmb = { 4, 2, 2, 2, 2, 2, 2, 2, 2, 4, 12, 25, 2, 2, 15, 0.1 };

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (PlanWarGame3) context;
		this.iapHandler = iapHandler;
	}

	/**
	 * The four download and apply hooks take no action.
	 */
	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	// 初始化事件回调,用以处理初始化结果
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		// The handler gets what 10000 with the readable reason text as obj.
		Message msg = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onBillingFinish(int code, HashMap arg1) {

		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		// Read from MMCostDemo because the callback itself carries no item number.
		int orderId = MMCostDemo.getInstance().getOrderId();
		// 102、104、1001 均视为订购成功
		if (code == 102
				|| code == 104
				|| code == 1001) {
			// The extra fields only enrich the printed text; a null map or blank values are
			// skipped, and success is reported either way.
			if (arg1 != null) {
				String value = (String) arg1.get("LeftDay");
				if (value != null && value.trim().length() != 0) {
					result += ",剩余时间 ： "+value;
				}
				value = (String) arg1.get("OrderId");
				if (value != null && value.trim().length() != 0) {
					result += ",OrderID ： "+value;
				}
				value = (String) arg1.get("Paycode");
				if (value != null && value.trim().length() != 0) {
					result += ",Paycode:" + value;
				}
				value = (String) arg1.get("TradeID");
				if (value != null && value.trim().length() != 0) {
					result += ",tradeID:" + value;
				}
				value = (String) arg1.get("OrderType");
				if (value != null && value.trim().length() != 0) {
					result += ",ORDERTYPE:" + value;
				}
			}
			// orderId - 1 indexes the parallel arrays, e.g. item 16 gives goodsInfo[15] priced
			// 0.1, so orderId must be 1 to 16.
			PlanWarGame3.nativePaySuccess(orderId);
			DCVirtualCurrency.paymentSuccess(goodsInfo[orderId - 1],
					rmb[orderId - 1], "RMB", "移动用户");
		} else {
			// Any other code counts as failure and replaces the whole success text with the SDK's
			// reason.
			result = "订购结果：" + Purchase.getReason(code);
			PlanWarGame3.nativePayFail(orderId);

		}

		System.out.println(result);
	}

	// 退订回调
	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onQueryFinish(int code, HashMap arg1) {
		// 用户判断是否鉴权过了
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// 101 表示该商品已购买
		if (code != 101) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {
			if (arg1 != null) {
				String value = (String) arg1.get("LeftDay");
				if (value != null && value.trim().length() != 0) {

					result += ",剩余时间 ： "+value;
				}
				value = (String) arg1.get("OrderId");
				if (value != null && value.trim().length() != 0) {
					result += ",OrderID ： "+value;
				}
				value = (String) arg1.get("Paycode");
				if (value != null && value.trim().length() != 0) {
					result += ",Paycode:" + value;
				}

			}
		}
		System.out.println(result);
	}

}
