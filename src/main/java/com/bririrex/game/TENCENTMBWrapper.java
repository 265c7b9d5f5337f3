/*
 * Connects the game framework to YSDK for login and payment. init registers this singleton as
 * YSDK's user and Bugly listener and builds a Handler that turns numbered messages into toasts,
 * relogin dialogs and pay or login callbacks. Login reuses a stored QQ/WX record through message
 * 10 or opens LoginDialog via reLogin, and OnLoginNotify maps YSDK login flags onto messages 5 to
 * 14. payFixed posts a submitPay request; a 1004 reply with a usable balance opens
 * tecentSDKRecharge, whose success posts message 3 to resubmit payFixed. init must run before
 * login, payment or any YSDK notification, since these post to handler.
 */
package com.bririrex.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.util.ToastCompat;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.net.SGHttpClient;
import com.bririrex.sdk.net.SGResponseJson;
import com.bririrex.sdk.utils.SGJson;
import com.bririrex.sdk.utils.SGUtils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;

public class TENCENTMBWrapper implements BuglyListener, UserListener{
 	/**
 	 * Created on the first instance() call and then reused, so payParam, mContext and mainActivity
 	 * are shared by every caller.
 	 */
 	private static TENCENTMBWrapper uniqueInstance = null;
 	/**
 	 * Order of the payment in progress, set by payFixed and read later by handler for the callback
 	 * and for retries; a new payFixed replaces it.
 	 */
 	private SGPayParam payParam = null;
 	private Context mContext = null;
 	/**
 	 * Set by login and cleared by init and by wakeup logout; the handler's failure cases reopen
 	 * the login dialog only while it is true.
 	 */
 	public static boolean isLogin = false;
 	private Handler handler;
 	/**
 	 * Set only by login; used as the toast context and the dialog owner, so toasts, reLogin and
 	 * showDiffLogin need login to have run first.
 	 */
 	private Activity mainActivity = null;
 	public  static TENCENTMBWrapper instance(){
 		if(uniqueInstance == null){
 			uniqueInstance = new TENCENTMBWrapper();
 		}
 		return uniqueInstance;
 	}
 	
 	
 	/**
 	 * YSDKApi.onCreate runs first, and both listeners are registered before handleIntent passes
 	 * the launch intent, so any notification that intent leads to reaches this object.
 	 */
 	void init(Activity act){
 		
 		YSDKApi.onCreate(act);
 		isLogin = false;
 		SGLog.e("========init======");
 		YSDKApi.setUserListener(this);
		YSDKApi.setBuglyListener(this);
		YSDKApi.handleIntent(act.getIntent());
	 	// The no-argument Handler binds to the looper of the thread calling init. Codes: 1 pay
	 	// success, 2 pay failure, 3 resubmit payFixed after 500 ms, 4 open recharge, 5 to 9 and 11
	 	// to 13 login failures, 10 finish login from the stored record, 14 invalid token during
	 	// payment.
	 	handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 1:
				if(payParam!=null){
					SGLog.e("支付成功");
					payParam.getPayCallback().onPay(SGResult.succ);
				}
				break;
			case 2:
				if(payParam!=null){
					SGLog.e("支付失败");
				    // Every failed, cancelled or unknown payment path ends here and is reported as
				    // SGResult.unknown.
				    payParam.getPayCallback().onPay(SGResult.unknown);
				}
				break;
			case 3:
				// Resubmits the order with the payParam and mContext kept from the previous
				// payFixed call.
				new Handler().postDelayed(new Runnable(){
					public void run() {
						payFixed(mContext, payParam);
					}
				}, 500);
				break;
			case 4:
				tecentSDKRecharge(mContext, payParam);
                break;
            //**********************登录*****************
			case 5:
				// Cases 5 to 9 and 11 to 13 log out of YSDK and reopen the dialog only while
				// isLogin is true; 11 and 13 also show their toast only in that case.
				ToastCompat.makeText (mainActivity, "未安装微信", Toast.LENGTH_SHORT).show ();
				YSDKApi.logout();
				if(isLogin){
					reLogin();
				}
				break;
			case 6:
				ToastCompat.makeText (mainActivity, "网络错误", Toast.LENGTH_SHORT).show ();
				YSDKApi.logout();
				if(isLogin){
					reLogin();
				}
				break;
			case 7:
				YSDKApi.logout();
				ToastCompat.makeText (mainActivity, "取消登录", Toast.LENGTH_SHORT).show ();
				if(isLogin){
					reLogin();
				}
				break;
			case 8:
				ToastCompat.makeText (mainActivity, "不支持", Toast.LENGTH_SHORT).show ();
				YSDKApi.logout();
				if(isLogin){
					reLogin();
				}
				break;
			case 9:
				YSDKApi.logout();
				ToastCompat.makeText (mainActivity, "登录失败", Toast.LENGTH_SHORT).show ();
				if(isLogin){
					reLogin();
				}
				break;
			case 10:
				UserLoginRet ret = new UserLoginRet ();
				YSDKApi.getLoginRecord (ret);
				// An empty access token counts as a failed login; the toast points to the
				// real-name check.
				if(ret.getAccessToken().equals("")){
					YSDKApi.logout();
					ToastCompat.makeText (mainActivity, "登录失败,请检查实名制", Toast.LENGTH_SHORT).show ();
				}else{
					// With isLogin false a valid record is left unused and no onLogin is sent.
					if(isLogin){
						Bundle parameter = new Bundle();
						parameter.putString("openid", ret.open_id);
	 					parameter.putString("accessToken", ret.getAccessToken());
	 					parameter.putString("payToken", ret.getPayToken());
	 					parameter.putString("pf", ret.pf);
	 					parameter.putString("pfkey", ret.pf_key);
	 					parameter.putString("flag", "YSDK");
	 					parameter.putString("location", "cn");
	 					SGVar.meUser.setOpenId(ret.open_id);
	 					SGLog.i("============Login===========openid:" + ret.open_id);
						SGLog.i("============Login===========accessToken:***");
						SGLog.i("============Login===========payToken:***");
						SGLog.i("============Login===========pf:" + ret.pf);
						SGLog.i("============Login===========pfkey:" + ret.pf_key);
						SGLog.i("============Login===========flag:" + "YSDK");
						// platform 1 是 QQ
						if(ret.platform==1){
							parameter.putString("type", "QQ");
						}else{
							parameter.putString("type", "WX");
						}
						String succString = SGGameProxy.instance().getLoginSuccString(parameter);
						// The success string is wrapped with code 1000 and passed as both
						// remaining arguments.
						SGResult result = new SGResult(1000,succString,succString);
						SGLog.i(" login success ");
						TENCENTMBUserManagerImpl.userListener.onLogin(result);
					}
				}
				break;
		    case 11:
				YSDKApi.logout();
				if(isLogin){
					ToastCompat.makeText (mainActivity, "未实名认证，请从新登录", Toast.LENGTH_SHORT).show ();
					reLogin();
				}
				break;
		    case 12:
			    YSDKApi.logout();
				ToastCompat.makeText (mainActivity, "未安装QQ", Toast.LENGTH_SHORT).show ();
				if(isLogin){
					reLogin();
				}
				break;
		    case 13:
			    YSDKApi.logout();
				if(isLogin){
					ToastCompat.makeText (mainActivity, "信息过期，请重新登录", Toast.LENGTH_SHORT).show ();
					reLogin();
				}
				break;
		    case 14:
		    	YSDKApi.logout();
                // Unlike the other login cases, this one ignores isLogin and reports onLogout
                // instead of reopening the dialog.
                TENCENTMBUserManagerImpl.userListener.onLogout(SGResult.succ);
				ToastCompat.makeText (mainActivity, "信息过期，请重新登录", Toast.LENGTH_SHORT).show ();
		    }
		}
	 	};
	 	SGLog.e("============init====="+act.getClass().getCanonicalName());
 		SGGameProxy.instance().initCallBack(SGResult.succ);
 		SGLog.e("========init========success");

 	}
	/**
	 * Builds the submitPay request from the stored login record and the order; amt is the item
	 * count and zoneid is always "1". Replies go to handler: OK gives 1, ret 1004 with a balance
	 * that is neither empty nor "-1" gives 4, and every other reply gives 2. An exception from
	 * postAsync is only logged and no pay callback follows.
	 */
	public void payFixed(Context paramContext, SGPayParam param){
		SGLog.e("sssssssssssssssss");
		payParam = param;
		mContext = paramContext;
		Bundle parameters = new Bundle();
		UserLoginRet ret = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		// platform 1 是 QQ
		if(ret.platform==1){
			parameters.putString("logintype", "QQ");
		}else{
			parameters.putString("logintype", "WX");
		}
		parameters.putString("flag", "YSDK");
		// Tokens come from getLoginRecord without checking that a login record exists.
		parameters.putString("openkey",ret.getAccessToken());//openkey    授权token（accessToken）
		parameters.putString("apiname","submitPay");//接口名
		parameters.putString("pf",ret.pf);//渠道来源信息（pf值）
		parameters.putString("pfkey",ret.pf_key);//pfKey
		parameters.putString("openid",ret.open_id);//openid
		parameters.putString("pay_token",ret.getPayToken());//付费凭证
		parameters.putString("platform", "tencentmb");
        parameters.putString("game", SGVar.productId);
        parameters.putString("zoneid", "1");
		parameters.putString("amt",param.getItemCount()+"");//购买数量
		
		parameters.putString("orderId", param.getOrderId());
		parameters.putString("location", "cn");
		// Uses the payUrl property and falls back to the built-in address when it is missing.
		String url = SGGameProxy.instance().mProperties.getProperty("payUrl", "https://pay.example/Mpay/callApi/");
	
		SGLog.i(SGVar.location);
		SGLog.e("========payFixed==========openkey:***");
		SGLog.e("========payFixed==========pf:" + ret.pf);
		SGLog.e("========payFixed==========pfkey:" + ret.pf_key);
		SGLog.e("========payFixed==========openid:" + ret.open_id);
		SGLog.e("========payFixed==========productId:" + SGVar.productId);
		SGLog.e("========payFixed==========amt:" + param.getItemCount());
		SGLog.e("========payFixed==========orderId:" + param.getOrderId());
		SGLog.e("========payFixed==========pay_token:***");
		try{
			new SGHttpClient().postAsync(url, parameters, 
				new SGHttpRequestDelegate() {
					@Override
					public void onComplete(SGResponseJson response) {
						SGFrameDataJson result = new SGFrameDataJson().init(response.bodyString(), true);
						SGLog.i("oncomplete:" + response.bodyString());
						SGLog.e("========payFixed==========oncomplete:");
					    if(result.isOK()){
					    	SGLog.e("========payFixed==========isOK:");
					    	// Results go through handler instead of calling the callback here, so
					    	// pay callbacks run on handler's thread.
					    	handler.obtainMessage(1).sendToTarget();

					    }else{
							SGLog.e("========payFixed==========else:");
							String resultCode = result.getString("ret");
							
							String resultMsg = result.getString("msg");
							String balance = result.getString("balance");
							SGLog.e("=========payFixeed=====resultCode:"+resultCode);
							SGLog.e("=========payFixeed=====resultMsg:"+resultMsg);
							SGLog.e("=========payFixeed=====balance:"+balance);
							// Example: ret "1004" with balance "0" sends 4 and opens recharge;
							// with balance "" or "-1" it sends 2.
							if("1004".equals(resultCode)){
								if(SGUtils.isNullOrEmpty(balance)||"-1".equals(balance)){
									//余额不足时，返回的余额字段为空，则直接返回失败
									SGLog.e("=========payFixeed=====余额不足时，返回的余额字段为空，则直接返回失败");
									handler.obtainMessage(2).sendToTarget();
								}else{
									SGLog.e("========payFixed==========tecentSDKRecharge:");
									handler.obtainMessage(4).sendToTarget();
								}
							}else if("1018".equals(resultCode)){
								SGLog.e("=========payFixeed=====登陆超时:");
								handler.obtainMessage(2).sendToTarget();
							}else{
								handler.obtainMessage(2).sendToTarget();
								SGLog.e("=========payFixeed=====登陆超时:else");
							}
						}
					}
				}
			); 
		}catch(Exception e){
			SGLog.e("========" + e.getMessage());
		}
    }
	
	
	/**
	 * Opens the YSDK top-up for the order's price converted to game coins. virtualMoneyOneYuan
	 * comes from the otherInfo JSON. Bad JSON, a non-integer value or a pay icon that cannot be
	 * opened fails the payment (message 2) without opening recharge.
	 */
	public void tecentSDKRecharge(Context paramContext, SGPayParam param){
		String cpTradeNo = param.getOrderId();
		// intValue drops any fraction: 6.5 yuan becomes 6, and with virtualMoneyOneYuan 10
		// saveValue is "60".
		int rmbYuan = param.getMoney().valueOfRMBYuan().intValue();
		int virtualMoneyOneYuan = 0;
		try{
			virtualMoneyOneYuan = Integer.parseInt(SGJson.parse(param.getOtherInfo()).getString("virtualMoneyOneYuan"));
		}catch (NumberFormatException e) {
			e.printStackTrace();
			handler.obtainMessage(2).sendToTarget();
			return;
		} catch (JSONException e) {
			e.printStackTrace();
			handler.obtainMessage(2).sendToTarget();
			return;
		}
		Log.e("ssss", virtualMoneyOneYuan+"");
		String zoneId = "1";//zoneid
		// Product of two ints, converted to the string amount passed to recharge.
		String saveValue = (rmbYuan * virtualMoneyOneYuan)+"";//要充值的游戏币数目
		boolean isCanChange = false;//是否允许用户自己输入金额
		// The payIcon property names an asset file, which is decoded and then re-encoded as PNG at
		// quality 100 for the recharge screen.
		AssetManager assets = paramContext.getAssets();
		InputStream is = null;
		try {
			String payIcon = SGGameProxy.instance().mProperties.getProperty("payIcon");
			is = assets.open(payIcon);//要显示的图标
		} catch (IOException e1) {
			e1.printStackTrace();
			handler.obtainMessage(2).sendToTarget();
			return;
		}
		Bitmap bmp = BitmapFactory.decodeStream(is);
		try {
			// The stream is closed once decoding is done; a close failure is only printed and does
			// not stop the recharge.
			is.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] appResData = baos.toByteArray();//图片的二进制数组
		

		// isCanChange is false, so the amount stays fixed at saveValue. With ret 0, payState 0
		// sends 3 and payFixed is resubmitted; payStates 1, 2 and -1 send 2. With a nonzero ret,
		// flag 3100 sends 14 and every other flag sends 2.
		YSDKApi.recharge(zoneId,//zoneid
 				         saveValue, // 要换取的游戏币数目
                       	 isCanChange,//是否允许用户自己输入金额
                       	 appResData,//图片的二进制数组
                       	 cpTradeNo, // 游戏订单号
                       	 new PayListener() {
            @Override
            public void OnPayNotify(PayRet ret) {               	
                if (ret.ret == 0) {                         
                    switch (ret.payState) {
                    case 0:
                    	// 支付成功，延时后重新提交扣款
                    	SGLog.e("=========payFixeed=====PAYSTATE_PAYSUCC");
                    	handler.obtainMessage(3).sendToTarget();
                    	break;
                    case 1:
                    	// 支付取消
                    	SGLog.e("=========payFixeed=====PAYSTATE_PAYCANCEL");
                    	handler.obtainMessage(2).sendToTarget();
                    	break;
                    case 2:
                    	// 支付失败
                    	SGLog.e("=========payFixeed=====PAYSTATE_PAYERROR");
                    	handler.obtainMessage(2).sendToTarget();
                    	break;
                    case -1:
                    	// 支付结果未知，按失败处理
                    	SGLog.e("=========payFixeed=====PAYSTATE_PAYUNKOWN");
                    	handler.obtainMessage(2).sendToTarget();
                    	break;
                    // Any other payState sends no message, so the game receives no pay callback.
                    default:
                        break;
                    }
                }
                else {
                	switch (ret.flag) {
                    case 4002:
                    	SGLog.e("=========payFixeed=====Pay_Param_Error");
                    	handler.obtainMessage(2).sendToTarget();
                        break;
                    case 4001:
                    	SGLog.e("=========payFixeed=====Pay_User_Cancle");
                    	handler.obtainMessage(2).sendToTarget();
                        break;
                    case 3100:
                    	SGLog.e("=========payFixeed=====User_LocalTokenInvalid");
                    	handler.obtainMessage(14).sendToTarget();
                    	break;  
                    default:
                    	SGLog.e("=========payFixeed=====Error");
                    	handler.obtainMessage(2).sendToTarget();
                        break;
                    }
                }
            }
        });
	}
/**
 * Reads the stored login record; the platform is used only when flag is 0, otherwise None is
 * returned.
 */
public ePlatform getPlatform(){
		
		 UserLoginRet ret = new UserLoginRet();
		 YSDKApi.getLoginRecord(ret);
		 if (ret.flag == 0) {
		             return ePlatform.getEnum(ret.platform);
		 }
		         
		 return ePlatform.None;
		}
	/**
	 * 登陆
	 */
	public void login(final Activity activity, Bundle param){
		// Stored here for later toasts and dialogs, before isLogin is set.
		mainActivity = activity;
		SGLog.e("============login======"+activity.getClass());
		SGLog.i("============Login===========");
	    // Set before the checks so that failures reported later reopen the dialog.
	    isLogin = true;
		// A stored WX or QQ record finishes login through message 10 without a dialog; otherwise
		// the dialog is opened on the UI thread.
		if(getPlatform()==ePlatform.WX||getPlatform()==ePlatform.QQ){
			handler.obtainMessage(10).sendToTarget();
		}
		else{
			activity.runOnUiThread (new Runnable () {
				public void run () {
					reLogin();
				}
			});
			  
		
		}
		
	}

	/**
	 * Shows LoginDialog; "qq" starts a QQ login and any other answer starts WX, and the outcome is
	 * then handled in OnLoginNotify. It does not switch threads itself: login calls it on the UI
	 * thread, and handler calls it on its own thread.
	 */
	public  void reLogin () {
		
		 SGLog.i("============reLogin===========");
		 LoginDialog.show(mainActivity, new LoginDialog.ICallBack () {
			public void onResult (String platm) {
	    		if(platm.equals("qq")) {
	    			YSDKApi.login (ePlatform.QQ);
	    		} else {  // wx
	    			YSDKApi.login (ePlatform.WX);
	    		}
			}
		});
	}


	@Override
	public byte[] OnCrashExtDataNotify() {
        // No extra crash data or message is supplied to Bugly.
        return null;
	}

	@Override
	public String OnCrashExtMessageNotify() {
        return null;
	}
	@Override
    public void OnWakeupNotify (WakeupRet ret) {
        // Flags 0, 3302 and 3303 are ignored; any other flag clears isLogin, logs the user out
        // locally and in YSDK, and reports onLogout.
        if (ret.flag == 0 || 3303 == ret.flag || 3302 == ret.flag)
            return; // 此类errorFlag可以忽略, 游戏无需处理
        else if( ret.flag == 3301 ) {
        	isLogin = false;
        	SGVar.meUser.logout();
        	YSDKApi.logout();
        	TENCENTMBUserManagerImpl.userListener.onLogout(SGResult.succ);
        } else {
        	
        	isLogin = false;
        	SGVar.meUser.logout();
        	YSDKApi.logout();
        	TENCENTMBUserManagerImpl.userListener.onLogout(SGResult.succ);
        }
    }
 
	@Override
	public void OnLoginNotify(UserLoginRet ret) {
		 SGLog.i("============OnLoginNotify===========" + ret);
		// Flag 0 with ret 0 sends 10. 1002, 2004 and unknown flags send 9; 1003 sends 6; 1004
		// sends 12; 1005 and 2001 send 8; 2000 sends 5; 1001, 2002 and 2003 send 7; 3100 sends 13;
		// 3101 sends 11.
		switch (ret.flag) {
		case 0:

			SGLog.i("============Login===========success");
			if (ret.ret != 0) {
				 SGLog.i("============Login===========BaseRet.RET_SUCC");
				YSDKApi.logout();
				// Unlike the other branches, this one reopens the dialog directly on the notifying
				// thread and ignores isLogin.
				reLogin();
				return;
			}else{
				handler.obtainMessage(10).sendToTarget();
			}
			break;

		case 1002:

			handler.obtainMessage(9).sendToTarget();
			SGLog.i("============User_QQ_LoginFail===========" + ret.msg);
			break;

		case 1003:

			handler.obtainMessage(6).sendToTarget();
			SGLog.i("============User_QQ_NetworkErr===========" + ret.msg);
			break;

		case 1004:

			handler.obtainMessage(12).sendToTarget();
			SGLog.i("============User_WX_NotInstall===========" + ret.msg);
			break;

		case 1005:
		case 2001:

			handler.obtainMessage(8).sendToTarget();
			SGLog.i("============User_WX_NotSupportApi===========" + ret.msg);
			break;

		case 2000:

			handler.obtainMessage(5).sendToTarget();
			SGLog.i("============User_WX_NotInstall===========" + ret.msg);
			break;

		case 1001:
		case 2002:

			handler.obtainMessage(7).sendToTarget();
			SGLog.i("============User_WX_UserCancel===========" + ret.msg);
			break;

		case 2003:

			handler.obtainMessage(7).sendToTarget();
			SGLog.i("============WX_UserDeny===========" + ret.msg);
			break;

		case 2004:

			handler.obtainMessage(9).sendToTarget();
			SGLog.i("============User_WX_LoginFail===========" + ret.msg);
			break;

		case 3100:
			handler.obtainMessage(13).sendToTarget();
			SGLog.i("============Login_TokenInvalid=11==========" + ret.msg);
			break;
		case 3101:
			SGLog.i("============Login_NotRegisterRealName=11==========" + ret.msg);
			handler.obtainMessage(11).sendToTarget();
			break;
		default:
			
			SGLog.i("============default===========" + ret.msg);
			handler.obtainMessage(9).sendToTarget();
			break;
		}

	}
	@Override
	public void OnRelationNotify(UserRelationRet relationRet) {
	}
	
	/**
	 * Shows the account-choice dialog on the UI thread: the positive button keeps the local
	 * account with switchUser(false), and the neutral button takes the launched account with
	 * switchUser(true). When switchUser returns false, the user is logged out locally and in YSDK,
	 * and onLogout is reported.
	 */
	public void showDiffLogin(){
		mainActivity.runOnUiThread(new Runnable()
		{

			@Override
			public void run() 
			{
				AlertDialog.Builder ad = new AlertDialog.Builder (mainActivity);
				ad.setTitle("异账号提示");
				ad.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
				ad.setPositiveButton("本地账号", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int whichButton) 
					{
						boolean isSuccess =  YSDKApi.switchUser(false);
						if (!isSuccess)
						{
							SGVar.meUser.logout();
				        	YSDKApi.logout();
				        	TENCENTMBUserManagerImpl.userListener.onLogout(SGResult.succ);
						}
					}
				});
				ad.setNeutralButton("拉起账号", new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int whichButton) 
					{	
						boolean isSuccess =  YSDKApi.switchUser(true);
						if (!isSuccess)
						{
							SGVar.meUser.logout();
				        	YSDKApi.logout();
				        	TENCENTMBUserManagerImpl.userListener.onLogout(SGResult.succ);
						}
					}
				});
				ad.show();
				
			}
		});
	}
	







}
