package cn.welmefen.common.impl;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the token and ssoid result, fetches user info with them, and reports login once that info
 * arrives.
 */
class TokenCallback implements ApiCallback {
	final YixinSdkChannel channel;
	final SdkCallback2 callback;

	TokenCallback(YixinSdkChannel channel, SdkCallback2 callback) {
		this.channel = channel;
		this.callback = callback;
	}

	public void onSuccess(String resultMsg) {
		try {
			JSONObject jsonResultMsg = new JSONObject(resultMsg);
			// Token and ssoid are stored on the channel before the user-info request, because that
			// request reads them.
			this.channel.token = jsonResultMsg.getString("token");
			this.channel.gameId = jsonResultMsg.getString("ssoid");
			Logger.log("doGetTokenAndSsoid.onSuccess");
			GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(this.channel.token, this.channel.gameId), new ApiCallback() {
				public void onSuccess(String resultMsg) {
					Logger.log("doGetUserInfo.onSuccess.resultMsg = " + resultMsg);
					JSONObject j = new JSONObject();
					try {
						JSONObject jsonResultMsg = new JSONObject(resultMsg);
						String userName = jsonResultMsg.getString("userName");

						JSONObject jmm = new JSONObject();
						// channel arrives as an int and is stored in its string form, so 3 becomes
						// "3".
						jmm.put("channel", String.valueOf(jsonResultMsg.getInt("channel")));
						jmm.put("adId", jsonResultMsg.getString("adId"));
						// From here gameId no longer holds the ssoid. It holds a JSON string such
						// as {"channel":"3","adId":"x"}, which is sent as both the user id and the
						// ssoid.
						channel.gameId = jmm.toString();
						Logger.log("ext_ad : " + channel.gameId);

						j.put("token", channel.token);
						j.put("ssoid", channel.gameId);
						// If any key is missing, the getters throw and no login success is
						// reported.
						callback.onLoginSuccess(channel.gameId, userName, j, null, null);
		} catch (Exception e) {
		}
				}

				public void onFailure(String resultMsg, int resultCode) {
					Logger.log("doGetUserInfo.onFailure");
				}
			});
			GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(this.channel.token, this.channel.gameId), new ApiCallback() {
				public void onSuccess(String resultMsg) {
					Logger.log("doGetUserInfo.onSuccess.resultMsg = " + resultMsg);
					JSONObject j = new JSONObject();
					try {
						JSONObject jsonResultMsg = new JSONObject(resultMsg);
						String userName = jsonResultMsg.getString("userName");

						JSONObject jmm = new JSONObject();
						jmm.put("channel", String.valueOf(jsonResultMsg.getInt("channel")));
						jmm.put("adId", jsonResultMsg.getString("adId"));
						channel.gameId = jmm.toString();
						Logger.log("ext_ad : " + channel.gameId);

						j.put("token", channel.token);
						j.put("ssoid", channel.gameId);
						callback.onLoginSuccess(channel.gameId, userName, j, null, null);
		} catch (Exception e) {
		}
				}

				public void onFailure(String resultMsg, int resultCode) {
					Logger.log("doGetUserInfo.onFailure");
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A failure is only logged, and no login result reaches the callback.
	 */
	public void onFailure(String resultMsg, int resultCode) {
		Logger.log("doGetTokenAndSsoid.onFailure");
	}
}
