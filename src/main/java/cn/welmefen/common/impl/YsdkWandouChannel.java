/*
 * Implements the wandou channel on YSDK. It reports a fixed channel name and SDK version and
 * allows login, while its inner listener handles YSDK login, wake-up, pay and crash-report
 * callbacks. Login results fill the shared userInfo and extraJson, set login state and, when the
 * game asked for login, report success. Failures clear the ticket and post message 1, the
 * login-dialog code, to the handler. Login and pay data go to sdkCallback, login data on a new
 * thread.
 */
package cn.welmefen.common.impl;

import android.text.TextUtils;
import android.util.Log;

import cn.welmefen.common.entry.CommonBackLoginInfo;
import cn.welmefen.common.entry.QQuserInfo;
import cn.welmefen.common.util.AppInfoUtil;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;

import com.tencent.stat.StatService;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class YsdkWandouChannel extends BaseSdkChannel {


	private MetaDataUtil metaDataUtil;

	public YsdkWandouChannel(MetaDataUtil metaDataUtil) {
		super(metaDataUtil);
		this.metaDataUtil = metaDataUtil;
	}

	@Override
	public String getChannelName() {
		return "wandou";
	}

	@Override
	public String getSdkVersion() {
		return "6.0.9";
	}


	/**
	 * 当前渠道是否允许登录
	 */
	@Override
	public boolean isLoginEnabled() {
		return true;
	}

	/**
	 * This is an inner, non-static class, so every callback reads and writes the outer channel's
	 * userInfo, extraJson, handler and sdkCallback directly.
	 */
	class YsdkCallbackListener implements BuglyListener, PayListener, UserListener {

		@Override
		public void OnLoginNotify(UserLoginRet ret) {
			Log.d("commonsdk", "YSDKCallback.OnLoginNotify ret.flag=" + ret.flag);
			// Flag 0 is a login result, and the six listed error flags retry the dialog. 3100
			// means an invalid token, and any other flag is a failure.
			switch (ret.flag) {
				case 0:    // 登陆成功
					if (ret.ret == 0) {
						if(userInfo == null){
							userInfo = new QQuserInfo();
						}else{
							// A refreshed ticket whose open_id differs from the stored openid
							// means another account. The switch-account callback fires and nothing
							// else is changed.
							if(!TextUtils.isEmpty(userInfo.openid)){
								//判断用户信息是否发生变化需要重新登录
								if(!userInfo.openid.equals(ret.open_id)){
									Log.d("commonsdk", "票据已刷新，当前的openid 与 自动验证票据返回的openid不一致，重新登录");
									sdkCallback.onSwitchAccount("重新登录", 0);
									return;
								}else{
									Logger.log("----------刷新票据，结果如下---------");
									Logger.log("ret.tostring="+ret.toString());
								}
							}
						}
						Log.d("commonsdk", "登陆成功");
						extraJson = new JSONObject();
						YSDKApi.getLoginRecord(ret);
						// Platform 1 is QQ and 2 is WeChat. For any other value loginType keeps
						// its old value and no appkey is put into the freshly created extraJson.
						if (ret.platform == 1) {
							Logger.log("QQ登录成功");
							userInfo.loginType = "qq";
							setLoginType(YsdkWandouChannel.this,"qq");
							YSDKApi.queryUserInfo(ePlatform.QQ);
							try {
								extraJson.put("appkey",channelConfig.getQqAppKey(context));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else if (ret.platform == 2) {
							Logger.log("微信登录成功");
							userInfo.loginType = "wx";
							setLoginType(YsdkWandouChannel.this,"wx");
							YSDKApi.queryUserInfo(ePlatform.WX);
							try {
								extraJson.put("appkey",channelConfig.getWxConfig(context)[3]);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						// Tokens and openid are copied only after the openid check above, so a
						// mismatch leaves the stored account untouched.
						userInfo.accessToken = ret.getAccessToken();
						userInfo.payToken = ret.getPayToken();
						userInfo.pf = ret.pf;
						userInfo.pkey = ret.pf_key;
						userInfo.openid = ret.open_id;
						try {
							extraJson.put("appid",getAppId(YsdkWandouChannel.this));
							extraJson.put("openid",userInfo.openid);
							extraJson.put("openkey",userInfo.accessToken);
							extraJson.put("platform_api_version",2);
							extraJson.put("type",channelType);
							extraJson.put("login_type",userInfo.loginType);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						StatService.trackCustomBeginEvent(context,"userlogin",userInfo.openid);
						//登录成功
						if (getLoginDialog(YsdkWandouChannel.this) != null && getLoginDialog(YsdkWandouChannel.this).isShowing()) {
							getLoginDialog(YsdkWandouChannel.this).hide();
						}
						setLoginState(YsdkWandouChannel.this,true);
						// Without a login listener, an auto login is kept silent here.
						// LoginPollCallback.onSuccess can send the success callback later.
						if (!hasLoginListener(YsdkWandouChannel.this)) {
							Logger.log("没有调登录事件，就自动登录了，暂停登录回调");

						} else {
							if (null != userInfo && !TextUtils.isEmpty(userInfo.openid)) {
								notifyLoginSuccess(YsdkWandouChannel.this);
							}
						}

					//实名信息
					CommonBackLoginInfo.getInstance().is_realname = 1;
					//准备登录数据并提交
					JSONObject dataObject = new JSONObject();
					// The login data is built and submitted for every successful result, whether
					// or not the success callback above was sent.
					try {
						dataObject.put("user_id", ret.open_id);
						dataObject.put("login_type", userInfo.loginType);
						dataObject.put("openkey", ret.getAccessToken());
						dataObject.put("pay_token", ret.getPayToken());
						dataObject.put("pfkey", ret.pf_key);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					final HashMap params = new HashMap();
					params.put("data", dataObject.toString());
					params.put("user_id", ret.open_id);
					// submitLoginData runs on its own thread, so this callback returns without
					// waiting for it.
					new Thread(new Runnable() {
						public void run() {
							sdkCallback.submitLoginData(params);
						}
					}).start();

					} else {
						Log.d("commonsdk", "UserLogin error!!!");
						// Flag 0 with a non-zero ret only clears the ticket; no failure callback
						// is sent.
						clearLoginTicket(YsdkWandouChannel.this);
					}
					break;

				case 1003:
				case 1002:
				case 1001:
				case 2003:
				case 2004:
				case 2002:
					Log.d("commonsdk", "微信 or qq 登陆异常");
					clearLoginTicket(YsdkWandouChannel.this);
					// Failures are reported only when the game asked for login, while an auto
					// login at start fails silently.
					if (hasLoginListener(YsdkWandouChannel.this)) {    //调了登陆事件
						sdkCallback.onLoginFailed(-1);
						new Thread(new Runnable() {
							public void run() {
								// Posts message 1 once a second, up to ten times, and stops at the
								// first pass that finds loginDialogShowing set, clearing it. For
								// example, if the first message shows the dialog, the check on the
								// second pass finds the flag and the loop ends after one message.
								for (int i = 0; i < 10; i++) {
									if (loginDialogShowing) {
										loginDialogShowing = false;
										break;
									}
									try {
										Thread.sleep(1000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									Logger.log("延迟1秒，触发登录，次数" + (1 + i));
									handler.sendEmptyMessage(1);
								}
							}
						}).start();
					} else {
						Logger.log("启动后自动登录失败，不回调失败");
					}
					break;
				case 3100:
					// An invalid token clears the ticket and reopens the dialog, with no failure
					// callback.
					Log.d("commonsdk", "Login_TokenInvalid");
					clearLoginTicket(YsdkWandouChannel.this);
					handler.sendEmptyMessage(1);
					break;
				default:
					Log.d("commonsdk", "ysdk login default");
					clearLoginTicket(YsdkWandouChannel.this);
					sdkCallback.onLoginFailed(-1);
					handler.sendEmptyMessage(1);
					break;
			}
		}

		@Override
		public void OnWakeupNotify(WakeupRet ret) {
			Logger.log("OnWakeupNotify");
			Logger.log(ret.toString() + ":" + "flag:" + ret.flag);
			// Flag 3302 is ignored. Every other wake-up flag, 3301 and 3303 included, triggers the
			// same switch-account callback.
			if (3302 != ret.flag) {
				if(ret.flag == 3303){
					sdkCallback.onSwitchAccount("切换账号", 0);
				}else if (ret.flag == 3301) {
					sdkCallback.onSwitchAccount("切换账号", 0);
				} else {
					sdkCallback.onSwitchAccount("切换账号", 0);
				}
			}
		}

		@Override
		public void OnRelationNotify(UserRelationRet ret) {
			Logger.log("OnRelationNotify.relationRet = " + ret.toString());
		}

		@Override
		public String OnCrashExtMessageNotify() {
			Log.d("commonsdk", "OnCrashExtMessageNotify called");
			Date curDate = new Date();
			// Crash reports get a fixed message plus the current local time.
			return "new Upload extra crashing message for bugly on " + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(curDate);
		}

		@Override
		public byte[] OnCrashExtDataNotify() {
			return null;
		}

		@Override
		public void OnPayNotify(PayRet ret) {
			Logger.log("OnPayNotify ret = " + ret.toString());
			// A ret of 0 means the pay flow returned, and payState decides the result. State 0 is
			// success, states -1, 1 and 2 post 9001 (reported as -2), and any other state does
			// nothing.
			if (ret.ret == 0) {
				switch (ret.payState) {
					case -1:
					case 1:
					case 2:
						handler.sendEmptyMessage(9001);
						break;
					case 0:
						Logger.log("UnipayCallBack " + "\n\nresultCode = " + "0" + "\npayChannel = " + ret.payChannel + "\npayState = " + ret.payState + "\nproviderState = " + ret.provideState + "\nsaveType = " + ret.extendInfo);
						// ysdkExtInfo needs at least three parts separated by "||" or commas:
						// appid, order id and user openid. For example, "A||O||U" becomes "A,O,U"
						// and splits into A, O and U.
						String newYsdkExtInfo = ret.ysdkExtInfo.replace("||", ",");
						Logger.log("newYsdkExtInfo=" + newYsdkExtInfo);
						String[] sp = newYsdkExtInfo.split(",");
						String payAppId = sp[0];
						String payOrder = sp[1];
						String payOrderUserOpenId = sp[2];
						Logger.log("payAppId=" + payAppId);
						Logger.log("payOrder=" + payOrder);
						Logger.log("payOrderUserOpenId=" + payOrderUserOpenId);
						JSONObject json = new JSONObject();
						try {
							json.put("resultCode", 0);
							json.put("payChannel", ret.payChannel);
							json.put("payState", ret.payState);
							json.put("providerState", ret.provideState);
							json.put("saveNum", ret.realSaveNum);
							json.put("resultMsg", ret.msg);
							json.put("extendInfo", ret.extendInfo);
							json.put("order_id", payOrder);
							// amount is the saved number divided by payRate: 60 saved at a rate of
							// 10 gives 6.
							json.put("amount", ret.realSaveNum / payRate);
							json.put("appid", payAppId);
							json.put("openkey", userInfo.accessToken);
							json.put("openid", payOrderUserOpenId);
							json.put("pf", userInfo.pf);
							json.put("pfkey", userInfo.pkey);
							json.put("type", channelType);
							json.put("sdk_type", "ysdk");
							// pay_token is sent only for QQ, and any platform other than 1 is
							// labelled wx.
							if (ret.platform == 1) {
								json.put("login_type", "qq");
								json.put("pay_token", userInfo.payToken);
							} else {
								json.put("login_type", "wx");
							}
							json.put("zoneid", channelConfig.getZoneId(context));
							json.put("game_version", AppInfoUtil.getVersionName(context));
							json.put("platform_version", getSdkVersion());
							json.put("version",sdkInfo.version);
							json.put("platform_api_version","2");
							json.put("income_way", getChannelName());

							// From here on the object returned by appendPayParams is what gets
							// submitted.
							json = sdkCallback.appendPayParams(json);

						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Pay result 0 is reported through the handler, apart from submission. If
						// building json threw, the partly filled object is still submitted.
						handler.sendEmptyMessage(9000);
						sdkCallback.submitPayResult(json);
						break;
				}
			} else {
				switch (ret.flag) {
					case 4001:
						Logger.log("OnPayNotify 用户取消支付 = " + ret.toString());
						break;
					case 4002:
						Logger.log("OnPayNotify 支付失败，参数错误 = " + ret.toString());
						break;
					default:
						Logger.log("OnPayNotify 支付异常 = " + ret.toString());
						break;
				}
				// Every non-zero ret, a cancel included, reports -2 directly rather than through
				// the handler.
				sdkCallback.onPayResult(-2);
			}
		}
	}

}
