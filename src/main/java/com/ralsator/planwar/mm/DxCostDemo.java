/*
 * Starts an EgamePay purchase for a numbered game item and reports the result back to the native
 * game. sms stores the item number in the shared orderId field, maps it to a tools alias and calls
 * EgamePay.pay with egPayListener. The listener's callbacks read orderId again rather than
 * receiving it, so a second sms call before the first result arrives makes that result be reported
 * for the second item. On success the item's name and price are also recorded with
 * DCVirtualCurrency.
 */
package com.ralsator.planwar.mm;

import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.dataeye.DCVirtualCurrency;

import java.util.HashMap;
import java.util.Map;

public class DxCostDemo {

	/**
	 * Created lazily by getInstance without synchronization, so getInstance should be called from
	 * one thread.
	 */
	public static DxCostDemo instance;
	private int orderId = 0;
	/**
	 * goodsInfo and rmb are parallel 16-entry arrays: item n uses index n - 1, e.g. item 12 gives
	 * goodsInfo[11] priced 25 in rmb[11].
	 */
	String[] goodsInfo = { "激活游戏，送新手大礼包", "升至满级（宝石转化）", "升至满级（粒子光炮）",
			"升至满级（量子护盾）", "升至满级（变身攻击）", "升至满级（僚机支援）", "升至满级（必杀攻击）",
			"补给5个必杀", "补给5个护盾", "开启天宫战神", "购买1000水晶", "购买土豪金礼包", "立即复活，获得2生命",
			"购买10000宝石", "所有技能全部满级", "感恩回馈礼包" };
	double[] rmb = { 4, 2, 2, 2, 2, 2, 2, 2, 2, 4, 12, 25, 2, 2, 15, 0.1 };

	// 单例实例化
	public static DxCostDemo getInstance() {
		if (instance == null) {
			instance = new DxCostDemo();
		}
		return instance;
	}

	public void sms(int orderId) {
		this.orderId = orderId;
		HashMap<String, String> payParams = new HashMap<String, String>();
		// Numbers outside 1 to 15 hit the default branch and keep this empty alias, which is still
		// passed to EgamePay.pay.
		String index = "";
		switch (orderId) {
		case 1:
			index = "5100507";
			break;
		case 2:
			index = "5100508";
			break;
		case 3:
			index = "5100509";
			break;
		case 4:
			index = "5100510";
			break;
		case 5:
			index = "5100512";
			break;
		case 6:
			index = "5100511";
			break;
		case 7:
			index = "5100513";
			break;
		case 8:
			index = "5100514";
			break;
		case 9:
			index = "5100515";
			break;
		case 10:
			index = "5100516";
			break;
		case 11:
			index = "5100517";
			break;
		case 12:
			index = "5100518";
			break;
		case 13:
			index = "5100519";
			break;
		case 14:
			index = "5100520";
			break;
		case 15:
			index = "5100521";
			break;
		default:
			break;
		}
		payParams.put("toolsAlias", index);
		payParams.put("toolsDesc", "");
		EgamePay.pay(PlanWarGame3.tSMS, payParams, egPayListener);
	}

	// 声明监听器
	EgamePayListener egPayListener = new EgamePayListener() {

		@Override
		public void paySuccess(Map<String, String> params) {
			// 订购成功，通知游戏变更该道具的数量
			Toast.makeText(PlanWarGame3.tSMS, "购买成功", Toast.LENGTH_LONG).show();
			// orderId - 1 indexes both arrays, so orderId must be 1 to 16 here or an
			// ArrayIndexOutOfBoundsException is thrown after the native call.
			PlanWarGame3.nativePaySuccess(orderId);
			DCVirtualCurrency.paymentSuccess(goodsInfo[orderId - 1],
					rmb[orderId - 1], "RMB", "电信用户");
		}

		@Override
		public void payFailed(Map<String, String> params, int error) {
			// 购买道具支付失败
			Toast.makeText(
					PlanWarGame3.tSMS,
					"道具" + params.get("toolsDesc") + "支付失败：错误代码：" + error,
					Toast.LENGTH_LONG).show();
			// Failure and cancel both end in nativePayFail, so the native side cannot tell them
			// apart.
			PlanWarGame3.nativePayFail(orderId);
		}

		@Override
		public void payCancel(Map<String, String> params) {
			// 购买道具支付取消
			Toast.makeText(PlanWarGame3.tSMS,
					"道具" + params.get("toolsDesc") + "支付已取消", Toast.LENGTH_LONG)
					.show();
			PlanWarGame3.nativePayFail(orderId);
		}
	};

	/**
	 * 当前订单ID
	 */
	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

}
