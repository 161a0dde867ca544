/*
 * Adapts GameCenterSDK to the ChannelSdk interface, turning its ApiCallback successes and failures
 * into SdkCallback2 results. init must run first: it hands the first metadata key to the SDK and
 * stores the callback, constants and activity that later calls use. Login chains three
 * asynchronous calls, keeping token and ssoid in fields between steps and storing channel and ad
 * id from the user info in the shared GameConstants. Role creation and game entry report role data
 * to the SDK, while level-up only records the activity.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.api.VipGradeCallback;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;
import cn.welmefen.common.util.ProductDescUtil;
import cn.welmefen.control.GameConstants;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.nearme.game.sdk.common.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoSdk implements ChannelSdk {
	/**
	 * token and ssoid are filled by the second login step and passed to the user info request and
	 * to onLoginSuccess.
	 */
	String token;

	/**
	 * Set true only after a successful init, and only after onInitResult has returned, so code run
	 * inside that callback still sees false.
	 */
	boolean initialized;
	private Activity activity;

	String ssoid;
	protected SdkCallback2 callback;
	private MetaDataUtil metaDataUtil;
	GameConstants constants;

	@Override
	public void init(final Activity context, SdkInitInfo sdkInitInfo, SdkCallback2 callback2) {
		this.activity = context;
		this.callback = callback2;
		this.metaDataUtil = sdkInitInfo.getMetaDataUtil();
		this.constants = sdkInitInfo.getConstants();
		// Only the first element of the pair is used; a null pair reports -1 without initializing
		// the SDK.
		String[] keySecret = metaDataUtil.getKeyAndSecret(context);
		if (keySecret == null) {
			callback.onInitResult("初始化失败", -1);
		} else {
			String apiKey = keySecret[0];
			GameCenterSDK.init(apiKey, context);
			callback.onInitResult("初始化成功", 0);
			initialized = true;
		}
	}

	@Override
	public void login(final Activity context, SdkLoginInfo sdkLoginInfo) {
		activity = context;
		//调用SDK的登陆操作
		GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {
				Logger.log("resultMsg:" + resultMsg);
				GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {// do GetTokenAndSsoid

					@Override
					public void onSuccess(String resultMsg) {

						try {
							JSONObject jsonObject = new JSONObject(resultMsg);
							// getString throws if token or ssoid is missing, which reaches the
							// catch below and reports -1.
							token = jsonObject.getString("token");
							ssoid = jsonObject.getString("ssoid");
							Logger.log(resultMsg);

							GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(token, ssoid), new ApiCallback() {
								@Override
								public void onSuccess(String resultMsg) {
									Logger.log("doGetUserInfo.onSuccess.resultMsg = " + resultMsg);
									JSONObject loginData = new JSONObject();
									try {
										JSONObject oppoJson = new JSONObject(resultMsg);
										String userName = oppoJson.getString("userName");
										// channel is read as a number and stored as a string; a
										// missing userName, channel or adId throws and the login
										// fails with -1 even though a token was obtained.
										String channel = String.valueOf(oppoJson.getInt("channel"));
										String adId = oppoJson.getString("adId");

										JSONObject oppoJson2 = new JSONObject();
										oppoJson2.put("channel", channel);
										oppoJson2.put("adId", adId);

										// constants is the GameConstants object from init, so the
										// extAd JSON text with keys channel and adId is seen
										// wherever that object is shared.
										constants.extAd = oppoJson2.toString();
										Logger.log("ext_ad : " + constants.extAd);

										loginData.put("token", token);
										loginData.put("ssoid", ssoid);

										callback.onLoginSuccess(ssoid, userName, loginData, null, null);
									} catch (Exception e) {
										callback.onLoginFailed(-1);
									}
								}

								@Override
								public void onFailure(String resultMsg, int resultCode) {
									Logger.log("doGetUserInfo.onFailure");
									callback.onLoginFailed(resultCode);
								}
							});
						} catch (JSONException e) {
							e.printStackTrace();
							callback.onLoginFailed(-1);
						}
					}

					@Override
					public void onFailure(String resultMsg, int resultCode) {
						Logger.log("doGetTokenAndSsoid.onFailure");
						callback.onLoginFailed(resultCode);
					}

				});
			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {
				Logger.log("doLogin.onFailure");
				callback.onLoginFailed(resultCode);
			}
		});
	}

	@Override
	public void onDestroy(Activity activity) {
		AppUtil.exitGameProcess(activity);
	}

	@Override
	public void pay(final Activity context, SdkChargeInfo sdkChargeInfo) {
		activity = context;
		// 调用SDK的支付方法，传入订单信息
		PayInfo payInfo = new PayInfo(sdkChargeInfo.getOrderId(), sdkChargeInfo.getCallBackInfo(), sdkChargeInfo.getAmount());

		String productDesc = ProductDescUtil.buildProductDesc(sdkChargeInfo.getProductName(), sdkChargeInfo.getDes());
		payInfo.setProductDesc(productDesc);
		payInfo.setProductName(sdkChargeInfo.getProductName());
		// The server notify address is fixed in code rather than read from metadata.
		payInfo.setCallbackUrl("http://notify.example/platform_api/?channel=oppo&ac=notify");
		// Only the SDK's onSuccess reports 0; any failure code reports -2.
		GameCenterSDK.getInstance().doPay(context, payInfo, new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {

				callback.onPayResult(0);
			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {

				Logger.log("onFailure , msg : " + resultMsg + " , code : " + resultCode);
				callback.onPayResult(-2);
			}
		});
	}

	@Override
	public ResultInfo createOrder(SdkChargeInfo info, Activity context) {
		return null;
	}

	@Override
	public boolean exit(final Activity context) {
		activity = context;
		GameCenterSDK.getInstance().onExit(context, new GameExitCallback() {

			@Override
			public void exitGame() {
				callback.onExitResult("游戏退出", 0);
			}
		});

		return true;
	}

	/**
	 * Logout is a fresh login, with no SDK logout call.
	 */
	@Override
	public void logout(final Activity context, SdkLoginInfo sdkLoginInfo) {
		activity = context;
		login(context, sdkLoginInfo);
	}

	@Override
	public boolean isAccountCenterEnabled(Activity context) {
		activity = context;
		return false;
	}

	@Override
	public void setCurrentActivity(Activity activity, boolean hasFocus) {

	}

	@Override
	public String getSdkVersion() {
		return "2.0.1.502_20190227";
	}

	@Override
	public String getChannelName() {
		return "oppo";
	}

	@Override
	public boolean supportsSwitchAccount() {
		return true;
	}

	@Override
	public void onCreateRole(Activity activity, SdkExtendData sdkExtendData) {
		this.activity = activity;
		reportUserGameInfo(activity, sdkExtendData);
	}

	@Override
	public void onEnterGame(Activity activity, SdkExtendData sdkExtendData) {
		this.activity = activity;
		reportUserGameInfo(activity, sdkExtendData);
	}

	/**
	 * Level-up stores the activity but reports nothing to the SDK.
	 */
	@Override
	public void onLevelUp(Activity activity, SdkExtendData sdkExtendData) {
		this.activity = activity;
	}

	/**
	 * Builds the report from role id, name, level converted with Integer.valueOf, server id and
	 * name, plus the fixed "default" and null; the outcome is only logged and never reaches the
	 * game.
	 */
	private void reportUserGameInfo(Activity context, SdkExtendData extendData) {
		ReportUserGameInfoParam data = new ReportUserGameInfoParam(
				extendData.getRoleId(),
				extendData.getRoleName(),
				Integer.valueOf(extendData.getRoleLevel()),
				extendData.getServceId(),
				extendData.getServceName(),
				"default",
				null);

		GameCenterSDK.getInstance().doReportUserGameInfoData(data, new ApiCallback() {

			@Override
			public void onSuccess(String resultMsg) {
				Logger.log("doReportUserGameInfoData.onSuccess.resultMsg");
			}

			@Override
			public void onFailure(String msg, int resultCode) {
				Logger.log("doReportUserGameInfoData , onFailure msg = " + msg);
			}
		});
	}

	/**
	 * 查询平台vip等级
	 *
	 * @param callback
	 */
	public static void getVipGrade(final VipGradeCallback callback) {
		// Static and independent of init's fields; a null callback is allowed, in which case the
		// grade is only logged.
		GameCenterSDK.getInstance().doGetVIPGrade(new ApiCallback() {
			@Override
			public void onSuccess(String vipGrade) {
				Logger.log("oppo vipGrade=" + vipGrade);
				if (callback != null) {
					callback.onSuccess(vipGrade);
				}
			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {
				Logger.log("oppo vip resultMsg=" + resultMsg);
				if (callback != null) {
					callback.onFailure(resultMsg, resultCode);
				}
			}
		});
	}

	/**
	 * 平台论坛
	 */
	public static void callOppoForum() {
		// The forum URL result is only logged; nothing is returned to the caller.
		GameCenterSDK.getInstance().doGetForumUrl(new ApiCallback() {

			@Override
			public void onSuccess(String msg) {
				Logger.log("callOppoForum onSuccess msg = " + msg);
			}

			@Override
			public void onFailure(String msg, int resultCode) {
				Logger.log("callOppoForum onFailure msg = " + msg + " code = " + resultCode);
			}
		});
	}
}
