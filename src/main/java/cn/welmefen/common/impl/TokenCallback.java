/*
 * Runs the second half of a login: a successful reply yields the token and ssoid, which are stored
 * on the shared channel before user info is requested. That second reply supplies the user name,
 * and the login callback gets the ssoid as user id plus a JSON of token and ssoid. Every failure
 * path ends in onLoginFailed, with the SDK code or -1.
 */
package cn.welmefen.common.impl;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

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
			// The token and ssoid are written to the channel before the lookup, so the nested
			// callback reads them back from there.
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
						jmm.put("channel", String.valueOf(jsonResultMsg.getInt("channel")));
						jmm.put("adId", jsonResultMsg.getString("adId"));
						String extAd = jmm.toString();
						Logger.log("ext_ad : " + extAd);

						j.put("token", channel.token);
						j.put("ssoid", channel.gameId);
						callback.onLoginSuccess(channel.gameId, userName, j, null, null);
					} catch (Exception e) {
						// A missing key or any other exception in the user-info reply is reported
						// as -1.
						callback.onLoginFailed(-1);
					}
				}

				public void onFailure(String resultMsg, int resultCode) {
					Logger.log("doGetUserInfo.onFailure");
					callback.onLoginFailed(resultCode);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
			// A reply without token or ssoid fails here, before any user-info request is made.
			callback.onLoginFailed(-1);
		}
	}

	public void onFailure(String resultMsg, int resultCode) {
		Logger.log("doGetTokenAndSsoid.onFailure");
		callback.onLoginFailed(resultCode);
	}
}
