package cn.welmefen.common.api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;

/**
 * What a ChannelSdk reports back. Codes: 0 is success; anything else is not. The last seven methods
 * talk to the game's platform server and block, so they must not run on the UI thread.
 */
public interface SdkCallback2 {
	void onInitResult(String msg, int code);

	void onLoginSuccess(String uid, String userName, JSONObject loginData, String x, JSONObject extra);

	void onLoginFailed(int code);

	void onLoginCancel(String msg, int code);

	void onSwitchAccount(String msg, int code);

	void onLogoutResult(String msg, int code);

	void onPayResult(int code);

	void onExitResult(String msg, int code);

	ResultInfo requestOrder(JSONObject params, SdkChargeInfo info);

	ResultInfo queryPayWay(String channel, Map<String, String> params);

	String requestLogin(HashMap params);

	void submitLoginData(HashMap params);

	void submitPayResult(JSONObject result);

	JSONObject appendPayParams(JSONObject params);

	String convertServerId(String serverId);
}
