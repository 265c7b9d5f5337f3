/*
 * Connects a Cocos2d-x Lua game to the FDSDK channel SDK through XFSdkDelegate. onCreate reads the
 * channel and app id from developer_config.properties, registers a listener, then starts FDSDK.
 * The listener passes logout and successful authentication on to Lua global functions. The
 * lifecycle methods forward to FDSDK unchanged. Each sdk* method gets a Lua request id and usually
 * a pipe-separated string, calls FDUser or FDPay, and then either answers that Lua function with
 * "" or releases it.
 */
package com.norretia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.firedg.sdk.FDSDK;
import com.firedg.sdk.IFDSDKListener;
import com.firedg.sdk.InitResult;
import com.firedg.sdk.PayParams;
import com.firedg.sdk.PayResult;
import com.firedg.sdk.UserExtraData;
import com.firedg.sdk.plugin.FDPay;
import com.firedg.sdk.plugin.FDUser;
import com.firedg.sdk.verify.UToken;
import com.xf.Plugins.sdk.XFSdkDelegate;
import com.xf.common.io.XFKeyValueReader;
import com.xf.luaJava.XFLuaJavaThreadSafer;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxHelper;

public class JuheSdkImplement implements XFSdkDelegate {

    /**
     * Static and shared across instances. Keeps "0" if reading the properties file throws before
     * assignment. Embedded in the login string sent to Lua.
     */
    private static String mChannel = "0";
    private static String mAppID = "0";
    private Activity mActivity;
    /**
     * Time in milliseconds of the last exit press that showed the toast. Starting at 0 makes the
     * first press always show the toast.
     */
    private long mExitTime = 0;

    public static String getAppID() {
        return mAppID;
    }

    public static String getFDChannel() {

        return mChannel;
    }

    /**
     * 回调生命周期接口，调用FDSDK对应方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FDSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Context context) {
        // The context must be an Activity or this cast throws. All later methods use mActivity, so
        // onCreate must run before them.
        mActivity = (Activity) context;
        try {

            XFKeyValueReader kConfig = new XFKeyValueReader(mActivity,
                    "developer_config.properties");
            mChannel = kConfig.getValue("FD_Channel");
            mAppID = kConfig.getValue("FD_APPID");

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Registered before the init call below, so the listener is already set when FDSDK starts.
        FDSDK.getInstance().setSDKListener(new IFDSDKListener() {
			
			@Override
			public void onSwitchAccount(String oldID) {
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
                    }
                });
            }
			
			@Override
			public void onSwitchAccount() {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
			
			@Override
			public void onPayResult(PayResult payResult) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
			
			@Override
			public void onLoginResult(String message) {
                Log.d("FDSDK", "The sdk login result is " + message);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
			
			@Override
			public void onLogout() {
                // Unlike the other callbacks, this one calls Lua directly instead of posting to
                // the UI thread.
                XFLuaJavaThreadSafer.getInstance().callLuaGlobalFunctionWithString(mActivity, "OnSdkLogOutCallLua", "");
            }
			
			@Override
			public void onInitResult(InitResult result) {
			}

			@Override
			public void onAuthResult(final UToken authResult) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed authentication sends nothing to Lua.
                        if (authResult.isSuc()) {
                            String token = authResult.getToken();
                            // Format is SDK_LOGIN_SUCCESS||userID_appID-channel|token. For
                            // example, user 123, app 10, channel 5 and token abc give
                            // "SDK_LOGIN_SUCCESS||123_10-5|abc".
                            String loginResult = "SDK_LOGIN_SUCCESS||"
                                    + authResult.getUserID() + "_" + getAppID() + "-" + getFDChannel()
                                    + "|" + token;
                            
                            XFLuaJavaThreadSafer.getInstance().callLuaGlobalFunctionWithString(mActivity, "OnSdkJavaCallLua", loginResult); 
                        }
                    }
                });
            }
			
			@Override
			public void onResult(final int resultCode, String failInfo) {
                     FDSDK.getInstance().runOnMainThread(new Runnable() {
                         @Override
                         public void run() {
                             // The switch has only a default branch, so every result code is
                             // ignored.
                             switch (resultCode) {
                                 default:
                                     break;
                             }
                           }
                     });
            }
		});

        // init must come before onCreate so the SDK is set up before its lifecycle starts.
        FDSDK.getInstance().init(mActivity);
        FDSDK.getInstance().onCreate();
    }

    @Override
    public void onDestroy() {
        FDSDK.getInstance().onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        FDSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        FDSDK.getInstance().onPause();
    }

    @Override
    public void onRestart() {
        FDSDK.getInstance().onRestart();
    }

    @Override
    public void onResume() {
        FDSDK.getInstance().onResume();
    }

    @Override
    public void onStart() {
        FDSDK.getInstance().onStart();
    }

    @Override
    public void onStop() {
        FDSDK.getInstance().onStop();
    }

    @Override
    public void sdkExit(int _id) {
        // When the SDK supports exit, it handles the exit itself; the Lua callback _id is released
        // on both branches.
        if (FDUser.getInstance().isSupport("exit")) { // 判断是否有退出实现
            FDUser.getInstance().exit();
            XFLuaJavaThreadSafer.getInstance().releaseLuaFunction(mActivity, _id);
        } else {
            // Double-press rule. A press more than 2000 ms after the last recorded one shows the
            // toast and records the time. A press within 2000 ms ends the process. For example, a
            // press at t=10000 (10000 − 0 > 2000) shows the toast, and a press at t=11500 (1500 ms
            // later) terminates.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(mActivity, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                Cocos2dxHelper.terminateProcess();
            }
            XFLuaJavaThreadSafer.getInstance().releaseLuaFunction(mActivity, _id);
        }
    }

    @Override
    public void sdkInit(int reqID) {

        // No SDK work happens here because FDSDK is started in onCreate. The Lua function is only
        // released.
        XFLuaJavaThreadSafer.getInstance().releaseLuaFunction(mActivity, reqID);
        
    }

    @Override
    public void sdkLogin(int reqID, String data) {
        // Login runs asynchronously, and its outcome reaches Lua later through onAuthResult and
        // OnSdkJavaCallLua. The request is answered at once with "" whatever the result.
        FDUser.getInstance().login();

        XFLuaJavaThreadSafer.getInstance().callLuaFunctionWithString(mActivity,
                reqID, "");

    }

    @Override
    public void sdkLogout(int reqID) {
        
        FDUser.getInstance().logout();
        
        XFLuaJavaThreadSafer.getInstance().releaseLuaFunction(mActivity, reqID);
    }

    @Override
    public void sdkMiscellany(int reqID, String data) {
        // The Lua function is released whether or not the role data was submitted.
        doMiscellany(data);
        XFLuaJavaThreadSafer.getInstance().releaseLuaFunction(mActivity, reqID);
    }

    @Override
    public void sdkPay(int reqID, String data) {
        // Lua gets "" right after the order is placed, including when doSdkPay ignored the data.
        // The payment outcome does not travel through this reply.
        doSdkPay(data);
        XFLuaJavaThreadSafer.getInstance().callLuaFunctionWithString(mActivity,
                reqID, "");
    }

    /******************************************************************
     * private methods
     ******************************************************************/

    // 处理lua传过来的数据
    private void doMiscellany(String data) {
        // Expected layout is type|roleID|roleName|roleLevel|serverID|serverName, such as
        // "1|r9|Hero|20|3|S3". At least six fields are needed for the reads below.
        String[] array = data.split("\\|");
        String _type = array[0];
        if (_type == null) {
            return;
        }
        String roleID = array[1];
        String roleName = array[2];
        String roleLevel = array[3];
        String serverID = array[4];
        String serverName = array[5];

        // When the user plugin lacks submitExtraData, the parsed role data is dropped.
        if (FDUser.getInstance().isSupport("submitExtraData")) {
            UserExtraData extraData = new UserExtraData();
            extraData.setRoleID(roleID); // roleID为该用户角色的ID
            // type and serverID must be integer strings, since Integer.valueOf throws otherwise.
            extraData.setDataType(Integer.valueOf(_type));
            extraData.setMoneyNum(0);
            extraData.setRoleLevel(roleLevel); // 用户游戏等级
            extraData.setRoleName(roleName); // roleName为该用户角色的名称
            extraData.setServerID(Integer.valueOf(serverID)); // 该角色所属的服务器id
            extraData.setServerName(serverName); // 该角色所属的服务器名称
            extraData.setUnionName(""); // 该角色所属的公会名称
            extraData.setVipLv(0); // VIP等级
            FDUser.getInstance().submitExtraData(extraData);
        }
    }

    private void doSdkPay(String data) {
        // Exactly nine fields are required, or the request is dropped without any notice. Index 4
        // is never read.
        String[] array = data.split("\\|");
        if (array.length != 9)
            return;
        String extension = array[0];
        String payCoinNum = array[1];
        String viplv = array[2];
        String roleLevel = array[3];
        String roleName = array[5];
        String roid = array[6];
        String serverId = array[7];
        // Field 8 is the price in whole currency units and must be an integer string.
        int amount = Integer.valueOf(array[8]); // 价格

        // For example, "ext|60|2|35|x|Hero|r9|7|6" gives amount 6. That makes coinNum 600, the
        // name "600元宝" and the price 600, while the coin count set below comes separately from
        // field 1, which is 60.
        int coinNum = amount * 100;
        String coinName = coinNum + "元宝";
        String coinDesc = "购买" + coinName; // 描述
        // Every order uses the same product id, "1".
        String serialNum = "1";

        PayParams payParams = new PayParams();
        payParams.setBuyNum(1); // 购买数量
        payParams.setCoinNum(Integer.valueOf(payCoinNum)); // 计费点的外币数量数
        payParams.setExtension(extension); // 计费点自定义数据的串
        payParams.setPrice(amount * 100); // 充值的价格
        payParams.setRatio(100); // 外币对应现实货币的比例
        payParams.setProductId(serialNum); // 商品编号
        payParams.setProductName(coinName); // 充值名称
        payParams.setProductDesc(coinDesc); // 描述
        payParams.setPayNotifyUrl(""); // 游戏服务器的回调地址
        payParams.setRoleId(roid); // 角色id
        payParams.setRoleLevel(Integer.valueOf(roleLevel)); // 角色等级
        payParams.setRoleName(roleName); // 角色名
        payParams.setServerId(serverId); // 服务器id
        // The server name is filled with the server id, because no name field is parsed from the
        // data.
        payParams.setServerName(serverId); // 服务器名
        payParams.setVip("vip" + viplv); // vip等级
        payParams.setUnion("公会"); // 公会名

        FDPay.getInstance().orderAndPay(payParams);
    }

}
