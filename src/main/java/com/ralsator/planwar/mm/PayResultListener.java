/*
 * Handles pay results from Utils by flag and reports them to the native game. The item number is
 * read from the LTCostDemo singleton set by sms. Flags 9 and 15 show a success toast, call
 * nativePaySuccess and record name and price with DCVirtualCurrency; flags 2 and 3 show their own
 * toast and call nativePayFail; any other flag does nothing.
 */
package com.ralsator.planwar.mm;

import android.widget.Toast;

import com.dataeye.DCVirtualCurrency;
import com.unicom.dcLoader.Utils;

public class PayResultListener implements Utils.UnipayPayResultListener {

	@Override
	public void PayResult(String paycode, int flag, String desc) {
		int orderID = LTCostDemo.getInstance().getOrderId();
		// Rebuilt on every call; entry n - 1 matches item n, the same layout the other pay classes
		// use.
		String[] goodsInfo = { "激活游戏，送新手大礼包", "升至满级（宝石转化）", "升至满级（粒子光炮）",
				"升至满级（量子护盾）", "升至满级（变身攻击）", "升至满级（僚机支援）", "升至满级（必杀攻击）",
				"补给5个必杀", "补给5个护盾", "开启天宫战神", "购买1000水晶", "购买土豪金礼包", "立即复活，获得2生命",
				"购买10000宝石", "所有技能全部满级", "感恩回馈礼包" };
		double[] rmb = { 4, 2, 2, 2, 2, 2, 2, 2, 2, 4, 12, 25, 2, 2, 15, 0.1 };
		// 9 和 15 为支付成功，2 为支付失败，3 为支付取消
		if (flag == 9) {
			Toast.makeText(PlanWarGame3.tSMS, "支付成功", Toast.LENGTH_SHORT).show();
			PlanWarGame3.nativePaySuccess(orderID);
			DCVirtualCurrency.paymentSuccess(goodsInfo[orderID - 1],
					rmb[orderID - 1], "RMB", "联通用户");
		}
		if (flag == 15) {
			Toast.makeText(PlanWarGame3.tSMS, "支付成功", Toast.LENGTH_SHORT).show();
			PlanWarGame3.nativePaySuccess(orderID);
			DCVirtualCurrency.paymentSuccess(goodsInfo[orderID - 1],
					rmb[orderID - 1], "RMB", "联通用户");
		} else if (flag == 2) {
			Toast.makeText(PlanWarGame3.tSMS, "支付失败", Toast.LENGTH_SHORT).show();
			PlanWarGame3.nativePayFail(orderID);
		} else if (flag == 3) {
			Toast.makeText(PlanWarGame3.tSMS, "支付取消", Toast.LENGTH_SHORT).show();
			PlanWarGame3.nativePayFail(orderID);
		}
	}

}
