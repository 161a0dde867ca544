/*
 * Receives the channel SDK's login, logout and exit events for an InitRunnable and forwards them
 * to its callback, using the shared gameSwitchAccount flag on owner.sdk to tell a game-requested
 * account switch from any other logout.
 */
package cn.welmefen.common.impl;

import com.iqiyi.sdk.listener.LoginListener;
import com.iqiyi.sdk.platform.GameUser;

import cn.welmefen.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class IqiyiLoginListener implements LoginListener {

	final InitRunnable owner;

	IqiyiLoginListener(InitRunnable _owner) {
		this.owner = _owner;
	}

	@Override
	public void exitGame() {
		Logger.log("exitGame");
		this.owner.callback.onExitResult("退出游戏", 0);
	}

	@Override
	public void logout() {
		Logger.log("logout");
		// A logout the game requested only clears the flag; any other is reported as an account
		// switch with code 4.
		if (owner.sdk.gameSwitchAccount) {
			Logger.log("游戏内切换账号");
			owner.sdk.gameSwitchAccount = false;
		} else {
			this.owner.callback.onSwitchAccount("浮标切换账号", 4);
		}
	}

	@Override
	public void changeAccountCancle() {

	}

	@Override
	public void loginResult(int responseCode, GameUser gameUser/**登录回调数据**/){
		if (responseCode != 0 || gameUser == null) {
			this.owner.callback.onLoginFailed(responseCode);
			return;
		}

		JSONObject ssJson = new JSONObject();
		try {
			ssJson.put("uid", gameUser.uid);
			ssJson.put("time", gameUser.timestamp);
			ssJson.put("sign", gameUser.sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		this.owner.callback.onLoginSuccess(gameUser.uid, "", ssJson, null, null);

		// The slider bar is set up only after onLoginSuccess returns, and the flag is then reset
		// for the next switch.
		owner.sdk.pps.initSliderBar(owner.sdk.activity);
		owner.sdk.gameSwitchAccount = false;
	}
}
