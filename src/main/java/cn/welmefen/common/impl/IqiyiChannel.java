/*
 * Adapts the Iqiyi platform to ChannelSdk through the GamePlatform instance fetched in init. Init
 * posts InitRunnable to the UI thread, and that runnable reads the pps and activity fields, so
 * both are set before the post. Login results come back through the listener registered there, not
 * through login itself. Role creation and enter-game events each run on a new thread, in runnables
 * that receive this channel.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;

import com.iqiyi.sdk.platform.GamePlatform;

public class IqiyiChannel implements ChannelSdk {
	String uid;
	String serverId;
	SdkCallback2 callback;
	GamePlatform pps;
	Activity activity;
	/**
	 * Set to true by logout just before the account change starts, and nothing shown here resets
	 * it.
	 */
	boolean gameSwitchAccount;

	@Override
	public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
		this.activity = activity;
		this.callback = callback;
		pps = GamePlatform.getInstance();
		activity.runOnUiThread(new InitRunnable(this, callback));
	}

	@Override
	public void login(Activity activity, SdkLoginInfo info) {
		// Takes no callback. The outcome reaches the IqiyiLoginListener registered by
		// InitRunnable, so init must have run first.
		pps.login(activity);
	}

	@Override
	public void logout(Activity activity, SdkLoginInfo info) {
		gameSwitchAccount = true;
		pps.changeAccount(activity);
	}

	@Override
	public void pay(Activity activity, SdkChargeInfo info) {
		pps.pay(activity, info.getOrderId(), info.getAmount());
	}

	@Override
	public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
		return null;
	}

	@Override
	public boolean exit(Activity activity) {
		pps.exit(activity);
		return true;
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onCreateRole(Activity activity, SdkExtendData data) {
		// A new thread for each call, so the caller does not wait for CreateRoleRunnable.
		new Thread(new CreateRoleRunnable(this, data, activity)).start();
	}

	@Override
	public void onEnterGame(Activity activity, SdkExtendData data) {
		new Thread(new EnterGameRunnable(this, data, activity)).start();
	}

	@Override
	public void onLevelUp(Activity activity, SdkExtendData data) {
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
	public String getSdkVersion() {
		return "1.0";
	}

	@Override
	public String getChannelName() {
		return "iqiyi";
	}
}
