/*
 * Hosts the Cocos2d-x game and links native code to Android services. Static methods post
 * vibration and billing requests through two Handlers, and they show a toast and the exit dialog
 * on the UI thread. Every static entry point reaches the activity through the tSMS field, which
 * onCreate sets before anything else uses it. The SIM's carrier type is recomputed from the IMSI
 * or operator code on each call. It picks which billing SDK onCreate initialises, which analytics
 * hooks run on pause and resume, and which cost class handles a purchase.
 */
package com.ralsator.planwar.mm;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.chinaMobile.MobileAgent;
import com.dataeye.DCAgent;
import com.unicom.dcLoader.Utils;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PlanWarGame3 extends Cocos2dxActivity{    
	public static PlanWarGame3 tSMS;
	private static  final String APPID="YOUR_MM_APP_ID";
	private static  final String APPKEY="YOUR_MM_APP_KEY";
	/**
	 * Sets up the MM purchase flow. The listener gets a handler bound to the activity, and
	 * setAppInfo runs before init. Each step catches its own exception, so init still runs when
	 * setAppInfo fails.
	 */
	public void initMM(){
		
		IAPHandler iapHandler=new IAPHandler(tSMS);
		MMCostDemo.mListener=new IAPListener(tSMS,iapHandler);
		MMCostDemo.purchase=Purchase.getInstance();
			  try {
				MMCostDemo.purchase.setAppInfo(APPID,APPKEY);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				MMCostDemo.purchase.init(tSMS,MMCostDemo.mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}

	}
	static {//加载库文件
		System.loadLibrary("cocos2dcpp");
	}

	public static native void nativePaySuccess(int payType);
	public static native void nativePayFail(int payType);
	public static native void nativeCancelExit();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Must be set before getTelephonyType below, which reads the carrier through tSMS.
		tSMS=this;
		DCAgent.setReportMode(1);
		DCAgent.setDebugMode(false);
		if(getTelephonyType() == 2){//联通
			Utils.getInstances().initSDK(this, 1);
		}else if(getTelephonyType() == 3){//电信
			EgamePay.init(this);
		}else{//移动和默认
			initMM();
		}
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobileAgent.onPause(tSMS);
		DCAgent.onPause(tSMS);
		if(getTelephonyType() == 3){//电信
			EgameAgent.onPause(tSMS);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobileAgent.onResume(tSMS);
		DCAgent.onResume(tSMS);
		if(getTelephonyType() == 3){//电信
			EgameAgent.onResume(tSMS);
		}
	}
	
	/**
	 * @param time 震动时长（毫秒）
	 */
	public static void shakeWithTime(int time){
		Message message = new Message();
		// The vibration length in milliseconds is carried in what, so shake runs on the thread
		// that created the activity rather than on the caller's thread.
		message.what = time;
		tSMS.shakeHandler.sendMessage(message);
	}
	
	private void shake(int time){
		Vibrator vib = (Vibrator) PlanWarGame3.tSMS.getSystemService(Service.VIBRATOR_SERVICE);
		vib.vibrate(time);
	}
	
	@SuppressLint("HandlerLeak")
	public Handler shakeHandler = new Handler() {  
        public void handleMessage(Message msg) {
        	shake(msg.what);
        }  
    };
	
	public static void showToast(){
		tSMS.runOnUiThread(new Runnable(){
			public void run(){
				Toast.makeText(tSMS, "技能已全满级",Toast.LENGTH_SHORT).show();
				}		 
			});
	 }
	
	/**
	 * 通知统计SDK退出
	 */
	public static void dcAgentOnExit(){
		DCAgent.onKillProcessOrExit();
	}
	
	/**
	 * 电信游戏退出
	 */
	public static void dxGameExit(){
		tSMS.runOnUiThread(new Runnable(){
			public void run(){
				CheckTool.exit(tSMS, new ExitCallBack(){
					@Override
					public void exit() {
						// Analytics is told of the exit before the process is killed; cancel
						// instead hands control back to native code.
						PlanWarGame3.dcAgentOnExit();
						System.exit(0);
					}
					@Override
					public void cancel() {
						PlanWarGame3.nativeCancelExit();
					}
				});
			}
		});
	}
		
	public static void setSMSType(int orderId){
		Message msg = new Message();
		msg.what = orderId;
		// The billing point id is carried in what, so sendSMS runs on the handler's thread rather
		// than on the caller's thread.
		tSMS.mHandler.sendMessage(msg);
	}
	
	/**
	 * 计费类型<br>0:其他<br>1:电信
	 */
	public static int setTelephoneyId(){
		// Only carrier type 3 maps to 1; types 1, 2 and the unmatched -1 all give 0.
		if(getTelephonyType() == 3) return 1;
		else return 0;
	}
	
	private static int getTelephonyType(){
		TelephonyManager TelephonyMgr = (TelephonyManager)tSMS.getSystemService(Context.TELEPHONY_SERVICE);
		String szImsi = TelephonyMgr.getSubscriberId();
		String operator = TelephonyMgr.getSimOperator();
		// The IMSI prefix is checked first, and the SIM operator code is used only when the IMSI
		// is null. A value that matches no prefix falls through to -1.
		if(szImsi != null){
        	if(szImsi.startsWith("46000") || szImsi.startsWith("46002") || szImsi.startsWith("46007"))return 1; // 中国移动
	        else if(szImsi.startsWith("46001") || szImsi.startsWith("46006"))return 2; // 中国联通
	        else if(szImsi.startsWith("46003") || szImsi.startsWith("46005"))return 3; // 中国电信
		}else{
			if(operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007"))return 1; // 中国移动
	        else if(operator.startsWith("46001") || operator.startsWith("46006"))return 2; // 中国联通
	        else if(operator.startsWith("46003") || operator.startsWith("46005"))return 3; // 中国电信
		}
		return -1;
	}
	
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {  
        public void handleMessage(Message msg) {
        	sendSMS(msg.what);
        }  
    };
    
	/**
	 * @param type 计费点类型
	 */
	private void sendSMS(final int type){
		if(getTelephonyType() == 2){//联通
			LTCostDemo.getInstance().sms(type);
		}else if(getTelephonyType() == 3){//电信
			DxCostDemo.getInstance().sms(type);
		}else{//移动和默认
			// Both type 1 and the unmatched -1 reach the MM path, the same SDK that onCreate's
			// default branch initialised.
			MMCostDemo.getInstance().sms(type);
		}
	}
	
}
