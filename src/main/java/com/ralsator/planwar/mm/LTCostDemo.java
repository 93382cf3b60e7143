/*
 * Starts a purchase through Utils.getInstances().pay for items 1 to 16. sms stores the item number
 * in orderId, maps it to a three-digit pay code, then pays with a new PayResultListener, which
 * reads orderId back from this singleton when the result arrives.
 */
package com.ralsator.planwar.mm;

import com.unicom.dcLoader.Utils;

/**
 * 联通支付
 */
public class LTCostDemo {

	public static LTCostDemo instance;
	private int orderId = 0;

	// 单例实例化
	public static LTCostDemo getInstance() {
		if (instance == null) {
			instance = new LTCostDemo();
		}
		return instance;
	}

	public void sms(int orderId) {
		this.orderId = orderId;
		String index = "";
		// Each code is the item number padded to three digits, except items 6 and 7, which swap to
		// 007 and 006.
		switch (orderId) {
		case 1:
			index = "001";
			break;
		case 2:
			index = "002";
			break;
		case 3:
			index = "003";
			break;
		case 4:
			index = "004";
			break;
		case 5:
			index = "005";
			break;
		case 6:
			index = "007";
			break;
		case 7:
			index = "006";
			break;
		case 8:
			index = "008";
			break;
		case 9:
			index = "009";
			break;
		case 10:
			index = "010";
			break;
		case 11:
			index = "011";
			break;
		case 12:
			index = "012";
			break;
		case 13:
			index = "013";
			break;
		case 14:
			index = "014";
			break;
		case 15:
			index = "015";
			break;
		case 16:
			index = "016";
			break;
		default:
			break;
		}
		// The listener holds no state of its own; it gets the item from getOrderId.
		Utils.getInstances().pay(PlanWarGame3.tSMS, index,
				new PayResultListener());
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
