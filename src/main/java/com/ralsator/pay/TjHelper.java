/*
 * Sends payment and lifecycle events to one of two analytics SDKs, DataEye or TalkingData. A
 * single shared instance holds the chosen SDK type and the activity. create returns that instance.
 * initTjInfo must run first to choose the type; until then, every method falls to its default
 * branch and does nothing.
 */
package com.ralsator.pay;

import android.app.Activity;

import com.dataeye.DCAgent;
import com.dataeye.DCVirtualCurrency;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.UUID;

public class TjHelper {
	public static TjHelper _tjHelper;
	public static final int TJTYPE_dataeye = 1, TJTYPE_talkingdata = 2;
	private int tongjitype = 0;
	private Activity activity;

	public static TjHelper create() {
		if (_tjHelper == null) {
			_tjHelper = new TjHelper();
		}
		// create only warns when the type is still 0; the type is set only by initTjInfo.
		if (_tjHelper.tongjitype == 0) {
			System.out.println("还没有设置统计类型");
		}
		// If PayHelper.activity is null, the instance keeps the activity it already had, which may
		// also be null.
		if (PayHelper.activity == null) {
			System.out.println("PayHelper.activity==null");
		} else {
			_tjHelper.activity = PayHelper.activity;
		}
		return _tjHelper;
	}

	public void addTongji(String tongji, double p) {
		System.out.println("tongji= " + tongji + " / p = " + p );
		switch (tongjitype) {
		case TJTYPE_dataeye:
			DCVirtualCurrency.paymentSuccess(p, tongji, "支付=" + PayHelper.TelphoneType);
			break;
		case TJTYPE_talkingdata:
			// Each call makes a new random order ID. The request and success events below share
			// it, so every call counts as one completed charge.
			String orderID = "" + UUID.randomUUID();
			TDGAVirtualCurrency.onChargeRequest(orderID, tongji, p, "CNY", 1, "支付=" + PayHelper.TelphoneType);
			TDGAVirtualCurrency.onChargeSuccess(orderID);
			break;
		default:
			break;
		}

	}

	public void initTjInfo(int type, String datagaID, String appqudao) {

		activity = PayHelper.activity;
		tongjitype = type;
		switch (tongjitype) {
		case TJTYPE_dataeye:
			DCAgent.setReportMode(1);
			DCAgent.setDebugMode(false);
			break;
		case TJTYPE_talkingdata:
			TalkingDataGA.init(activity, datagaID, appqudao);
			TDGAAccount.setAccount(TalkingDataGA.getDeviceId(activity));
			break;
		default:
			break;
		}

	}

	/**
	 * Only DataEye gets an exit call here; with TalkingData selected, this method does nothing.
	 */
	public void onDestory() {
		switch (tongjitype) {
		case TJTYPE_dataeye:
			DCAgent.onKillProcessOrExit();
			break;
		default:
			break;
		}

	}

	public void onPause() {
		switch (tongjitype) {
		case TJTYPE_dataeye:
			DCAgent.onPause(activity);
			break;
		case TJTYPE_talkingdata:
			TalkingDataGA.onPause(activity);
			break;
		default:
			break;
		}
	}

	public void onResume() {
		switch (tongjitype) {
		case TJTYPE_dataeye:
			DCAgent.onResume(activity);
			break;
		case TJTYPE_talkingdata:
			TalkingDataGA.onResume(activity);
			break;
		default:
			break;
		}
	}

}
