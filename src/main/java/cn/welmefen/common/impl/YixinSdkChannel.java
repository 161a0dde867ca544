/*
 * Adapts the Yixin game and pay SDKs to the ChannelSdk interface. init registers one listener that
 * turns SDK event codes into init, login, logout and account-switch calls on the shared
 * SdkCallback2. init must run before login, logout or exit, since they use gameApi. The game id
 * read at init and the token read at login become fields of the order request.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;

import im.yixin.gamesdk.api.YXGameApi;
import im.yixin.gamesdk.api.YXGameApiFactory;
import im.yixin.gamesdk.api.YXGameCallbackListener;
import im.yixin.paysdk.api.YXPayApi;
import im.yixin.paysdk.api.YXPayDelegate;
import im.yixin.paysdk.api.YXTrade;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel adapter over the game and pay APIs. createOrder stores the trade id and gate URL in
 * fields, and the next pay call reads them from there.
 */
public class YixinSdkChannel implements ChannelSdk {
	private Activity activity;
	String gameId;
	String token;
	YXGameApi gameApi;
	SdkLoginInfo loginInfo;
	SdkCallback2 callback;
	private String tradeId;
	private String payGateUrl;
	/**
	 * Set only by logout and cleared by event 1001, it tells a game-started logout apart from one
	 * made in the floating window.
	 */
	boolean logoutRequested = false;
	private MetaDataUtil metaDataUtil;

	@Override
	public void init(final Activity activity, SdkInitInfo sdkInitInfo, final SdkCallback2 sdkCallback2) {
		this.activity = activity;
		this.callback = sdkCallback2;
		this.metaDataUtil = sdkInitInfo.getMetaDataUtil();
		this.gameApi = YXGameApiFactory.init(activity, new YXGameCallbackListener<Void>() {
			public void callback(int key, Void data) {
				switch (key) {
				// init succeeded
				case 0:
					sdkCallback2.onInitResult("SDK初始化成", 0);
					// The game id is read here, after init reports success, and later sent as
					// gameid in createOrder.
					gameId = gameApi.getGameId();
					Logger.log("yxGameid = " + gameId);
					break;
				// init failed
				case -2:
					sdkCallback2.onInitResult("SDK初始化失败", -1);
					break;
				// login succeeded
				case 1000:
					token = gameApi.getToken();
					try {
						JSONObject j = new JSONObject();
						j.put("access_token", token);
						// Login success carries no user id or name here, only the token under
						// access_token.
						YixinSdkChannel.this.callback.onLoginSuccess("", "", j, null, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				// logged out, either by the game or from the floating window
				case 1001:
					// A logout started by logout() triggers a fresh login with the Activity passed
					// to init and the stored loginInfo. The flag is reset first so that the next
					// 1001 counts as a floating-window switch unless logout runs again.
					if (logoutRequested) {
						Logger.log("game logout");
						logoutRequested = false;

						YixinSdkChannel.this.login(activity, loginInfo);
					} else {
						Logger.log("悬浮窗内退出账户");
						sdkCallback2.onSwitchAccount("浮标切换账号", 0);
					}
					break;
				// cached user info does not match
				case 1002:
					Logger.log("用户缓存信息不一致");
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void login(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		this.loginInfo = loginInfo;
		// This only starts the SDK login; the result arrives as event 1000 in the init listener.
		this.gameApi.login(activity);
	}

	@Override
	public void pay(Activity activity, SdkChargeInfo sdkChargeInfo) {
		this.activity = activity;
		// pay relies on createOrder having run first. Otherwise the trade carries whatever id and
		// URL are stored, which may be empty or null.
		Logger.log("tradeId = " + this.tradeId + " , payGateUrl = " + this.payGateUrl);
		YXTrade trade = new YXTrade();
		trade.setId(this.tradeId);
		trade.setGateUrl(this.payGateUrl);
		trade.setResult(0);
		YXPayApi payApi = new YXPayApi(activity, new YXPayDelegate() {
			public void onTradeComplete(int code) {
				Logger.log("YXPayResultCode = " + code);
				// The pay result is collapsed to two values: 0 on success, -2 for every other SDK
				// code.
				switch (code) {
				case 0:
					YixinSdkChannel.this.callback.onPayResult(0);
					break;
				default:
					YixinSdkChannel.this.callback.onPayResult(-2);
					break;
				}

			}

		});
		payApi.pay(trade);
	}

	@Override
	public void logout(Activity activity, SdkLoginInfo loginInfo) {
		this.activity = activity;
		this.loginInfo = loginInfo;
		Logger.log("游戏内退出");
		// Raising the flag before calling the SDK makes the resulting 1001 event start a new login
		// instead of reporting an account switch.
		this.logoutRequested = true;
		this.gameApi.logout();
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		this.gameApi.exit(activity, new YXGameCallbackListener<Boolean>() {
			public void callback(int code, Boolean quit) {
				Logger.log("showExitView callBack code = " + code + " , msg = " + quit);
				if (quit.booleanValue())
					YixinSdkChannel.this.callback.onExitResult("退出游戏", 0);
				else {
					YixinSdkChannel.this.callback.onExitResult("继续游戏", -1);
				}
			}

		});
		// This returns true at once; the player's choice arrives later through the listener as
		// onExitResult 0 (quit) or -1 (stay).
		return true;
	}

	@Override
	public boolean isAccountCenterEnabled(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setCurrentActivity(Activity activity, boolean hasFocus) {
		this.activity = activity;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCreateRole(Activity activity, SdkExtendData data) {
		this.activity = activity;
	}

	@Override
	public void onLevelUp(Activity activity, SdkExtendData data) {
		this.activity = activity;
	}

	@Override
	public void onEnterGame(Activity activity, SdkExtendData data) {
		this.activity = activity;
	}

	@Override
	public ResultInfo createOrder(SdkChargeInfo chargeInfo, Activity activity) {
		DecimalFormat df = new DecimalFormat("0.00");
		// Divides the amount by 100 and formats it with two decimals, so an amount of 1999 is sent
		// as price "19.99" and 5 as "0.05".
		String price = df.format(chargeInfo.getAmount() / 100.0F);
		Logger.log("price " + price);
		ResultInfo resultInfo = null;
		JSONObject j = new JSONObject();
		try {
			j.put("tradeName", chargeInfo.getProductName());
			j.put("access_token", this.token);
			j.put("goodscount", "1");
			j.put("v", 16);
			j.put("price", price);
			j.put("gameid", this.gameId);

			// The order request goes through the shared callback, and its reply decides what pay
			// will use.
			resultInfo = this.callback.requestOrder(j, chargeInfo);

			if ((resultInfo != null) && (!TextUtils.isEmpty(resultInfo.data))) {
				JSONObject jsonData = new JSONObject(resultInfo.data);
				// A reply whose data has an ext object marks the charge successful; trade_serialid
				// and pay_url are copied only when present.
				if (jsonData.has("ext")) {
					chargeInfo.setState(true);
					JSONObject ext = jsonData.getJSONObject("ext");
					if (ext.has("trade_serialid"))
						this.tradeId = ext.getString("trade_serialid");
					if (ext.has("pay_url"))
						this.payGateUrl = ext.getString("pay_url");
				} else {
					chargeInfo.setState(false);
				}
			} else {
				// With no reply or empty data, clear the stored trade so pay does not reuse it.
				this.tradeId = "";
				this.payGateUrl = "";
				chargeInfo.setState(false);
			}
			if (resultInfo != null)
				chargeInfo.setMsg(resultInfo.msg);
		}
		catch (JSONException e) {
			// On a JSON error the trace is printed and the reply, possibly null, is still
			// returned.
			e.printStackTrace();
		}
		return resultInfo;
	}

	@Override
	public String getSdkVersion() {
		return "4.13.0";
	}

	@Override
	public String getChannelName() {
		return "163game";
	}

	@Override
	public boolean supportsSwitchAccount() {
		return true;
	}
}
