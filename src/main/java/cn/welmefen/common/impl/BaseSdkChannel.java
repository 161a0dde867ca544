package cn.welmefen.common.impl;

import android.app.Activity;
import android.content.Intent;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.LifecycleListener;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.CommonBackLoginInfo;
import cn.welmefen.common.entry.QQuserInfo;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;

import com.tencent.stat.StatService;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the channels that sign in with QQ or WeChat through YSDK. The game's login opens the login
 * dialog, counting down to an auto login when a login is held; each login is verified on the
 * platform server before the game hears of it; pay is a YSDK recharge. The static accessors serve the
 * dialog's listeners and the LoginHandler.
 */
public abstract class BaseSdkChannel implements ChannelSdk, LifecycleListener {
	/** This common SDK's own version, sent with each pay result. */
	static class SdkInfo {
		final String version = "1.0";
	}

	SdkCallback2 sdkCallback;
	QQuserInfo userInfo;
	JSONObject extraJson = new JSONObject();
	final MetaDataUtil channelConfig;
	Activity context;
	String channelType;
	int payRate = 1;
	final SdkInfo sdkInfo = new SdkInfo();
	LoginHandler handler;
	volatile boolean loginDialogShowing;
	private LoginDialog loginDialog;
	private PayListener payListener;
	private String loginType;
	private boolean loginState;
	private boolean loginListener;

	protected BaseSdkChannel(MetaDataUtil channelConfig) {
		this.channelConfig = channelConfig;
	}

	public abstract boolean isLoginEnabled();

	private YsdkWandouChannel self() {
		return (YsdkWandouChannel) this;
	}

	@Override
	public void init(Activity activity, SdkInitInfo info, SdkCallback2 callback) {
		context = activity;
		sdkCallback = callback;
		channelType = getChannelName();
		handler = new LoginHandler(self());
		YsdkWandouChannel.YsdkCallbackListener listener = self().new YsdkCallbackListener();
		payListener = listener;
		YSDKApi.onCreate(activity);
		YSDKApi.setBuglyListener(listener);
		YSDKApi.setUserListener(listener);
		YSDKApi.setShareCallBack(new NoOpShareCallback(self()));
		YSDKApi.setScreenCapturer(new ScreenshotCapturer(self(), activity));
		sdkCallback.onInitResult("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, SdkLoginInfo info) {
		context = activity;
		loginListener = true;
		if (isLoginEnabled()) {
			handler.sendEmptyMessage(100);
		}
	}

	@Override
	public void logout(Activity activity, SdkLoginInfo info) {
		switchUser(activity);
	}

	/** YSDK signs out, the ticket goes and the login dialog comes again. */
	void switchUser(Activity activity) {
		YSDKApi.logout();
		clearLoginTicket(this);
		openLoginWindow(this, activity);
	}

	void onPlatformSelected(String type) {
		StatService.trackCustomEvent(context, "login_platform", type);
	}

	@Override
	public void pay(Activity activity, SdkChargeInfo info) {
		payRate = info.getRate();
		// YSDK saves game coins (yuan times coins per yuan) and hands back appid||order||openid
		YSDKApi.recharge(channelConfig.getPayZoneId(activity), "" + info.getAmount() * payRate / 100, false,
				null, getAppId(this) + "||" + info.getOrderId() + "||" + userInfo.openid, payListener);
	}

	@Override
	public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public boolean exit(Activity activity) {
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onCreateRole(Activity activity, SdkExtendData data) {
		if (isRegisterTracked(this)) {
			new Thread(new RoleCreateTask(self(), data)).start();
		}
	}

	@Override
	public void onEnterGame(Activity activity, SdkExtendData data) {
	}

	@Override
	public void onLevelUp(Activity activity, SdkExtendData data) {
		if (isRegisterTracked(this)) {
			new Thread(new RoleLevelUpTask(self(), data)).start();
		}
	}

	@Override
	public void setCurrentActivity(Activity activity, boolean hasFocus) {
	}

	@Override
	public boolean isAccountCenterEnabled(Activity activity) {
		return false;
	}

	@Override
	public boolean supportsSwitchAccount() {
		return true;
	}

	@Override
	public void onStart2(Activity activity) {
	}

	@Override
	public void onRestart2(Activity activity) {
	}

	@Override
	public void onResume2(Activity activity) {
	}

	@Override
	public void onPause2(Activity activity) {
	}

	@Override
	public void onStop2(Activity activity) {
	}

	@Override
	public void onActivityResult2(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	/** A start from QQ or WeChat may be a wake-up. */
	@Override
	public void onNewIntent2(Activity activity, Intent intent) {
		YSDKApi.handleIntent(intent);
	}

	static LoginDialog getLoginDialog(BaseSdkChannel channel) {
		return channel.loginDialog;
	}

	/** The login dialog: counting down to the auto login when a login is held, else the choice. */
	static void openLoginWindow(BaseSdkChannel channel, Activity context) {
		if (channel.loginDialog == null) {
			channel.loginDialog = new LoginDialog(channel.self(), context);
		}
		if (hasAuthorizedLogin(channel)) {
			channel.loginDialog.autoLogin();
		} else {
			channel.handler.sendEmptyMessage(1);
		}
	}

	static boolean hasAuthorizedLogin(BaseSdkChannel channel) {
		return channel.loginState;
	}

	static void setLoginState(BaseSdkChannel channel, boolean state) {
		channel.loginState = state;
	}

	static boolean hasLoginListener(BaseSdkChannel channel) {
		return channel.loginListener;
	}

	static String getLoginType(BaseSdkChannel channel) {
		return channel.loginType;
	}

	static void setLoginType(BaseSdkChannel channel, String type) {
		channel.loginType = type;
	}

	static int getAppId(BaseSdkChannel channel) {
		return channel.channelConfig.getAppId(channel.context);
	}

	static void clearLoginTicket(BaseSdkChannel channel) {
		channel.loginState = false;
		channel.userInfo = null;
	}

	/** Signs in through YSDK on the dialog's platform (0 QQ, 1 WeChat), switched after YSDK's logout. */
	static void setPlatformLogin(BaseSdkChannel channel, int index, boolean switched) {
		Logger.log("login platform " + index + (switched ? " after logout" : ""));
		YSDKApi.login(index == 0 ? ePlatform.QQ : ePlatform.WX);
	}

	static boolean isWxInstalled() {
		return YSDKApi.isPlatformInstalled(ePlatform.WX);
	}

	static boolean isRegisterTracked(BaseSdkChannel channel) {
		return BaseChannel.toutiaoEnabled;
	}

	static boolean isGdtEnabled(BaseSdkChannel channel) {
		return BaseChannel.gdtEnabled;
	}

	static List<String> getGdtEvents(BaseSdkChannel channel) {
		return BaseChannel.gdtEvents;
	}

	/** Has the login verified on the platform server (LoginRequestTask) before the game hears of it. */
	static void notifyLoginSuccess(BaseSdkChannel channel) {
		if (channel.loginDialog != null) {
			channel.loginDialog.hide();
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("openid", channel.userInfo.openid);
		params.put("data", channel.extraJson.toString());
		new Thread(new LoginRequestTask(channel.self(), params)).start();
	}

	/** The server's answer: {"code", "msg", "data": {"uid", "is_reg_user"}}; anything else fails the login. */
	static void handleLoginResult(BaseSdkChannel channel, String result) {
		try {
			JSONObject answer = new JSONObject(result);
			if (answer.optInt("code", -1) == 0) {
				JSONObject data = answer.getJSONObject("data");
				CommonBackLoginInfo.getInstance().is_reg_user = data.optInt("is_reg_user");
				channel.handler.sendEmptyMessage(200);
				channel.sdkCallback.onLoginSuccess(data.optString("uid"), channel.userInfo.openid, channel.extraJson,
						null, data);
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		channel.sdkCallback.onLoginFailed(-1);
	}
}
