/*
 * Starts an mm Purchase SDK order for items 1 to 16. sms stores the item number in orderId, maps
 * it to a pay code and calls Purchase.getInstance().order with the static mListener. When billing
 * finishes, IAPListener reads orderId back from this singleton. Nothing here assigns mListener, so
 * it must be set before sms is called.
 */
package com.ralsator.planwar.mm;

import mm.purchasesdk.Purchase;

public class MMCostDemo {

	public static MMCostDemo instance;
	public static Purchase purchase;
	/**
	 * Passed to order unchanged; IAPListener's billing result depends on this being set.
	 */
	public static IAPListener mListener;
	private int orderId = 0;

	// 单例实例化
	public static MMCostDemo getInstance() {
		if (instance == null) {
			instance = new MMCostDemo();
		}
		return instance;
	}

	public void sms(int orderId) {
		this.orderId = orderId;
		String index = "";
		// Numbers outside 1 to 16 keep an empty pay code, which is still passed to order.
		switch (orderId) {
		case 1:
			index = "30000837722214";
			break;
		case 2:
			index = "30000837722213";
			break;
		case 3:
			index = "30000837722212";
			break;
		case 4:
			index = "30000837722211";
			break;
		case 5:
			index = "30000837722209";
			break;
		case 6:
			index = "30000837722210";
			break;
		case 7:
			index = "30000837722208";
			break;
		case 8:
			index = "30000837722207";
			break;
		case 9:
			index = "30000837722206";
			break;
		case 10:
			index = "30000837722205";
			break;
		case 11:
			index = "30000837722204";
			break;
		case 12:
			index = "30000837722203";
			break;
		case 13:
			index = "30000837722202";
			break;
		case 14:
			index = "30000837722201";
			break;
		case 15:
			index = "30000837722215";
			break;
		case 16:
			index = "30000837722216";
			break;
		default:
			break;
		}
		Purchase.getInstance().order(PlanWarGame3.tSMS,
				index, mListener);
	}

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
