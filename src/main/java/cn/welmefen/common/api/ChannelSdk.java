package cn.welmefen.common.api;

import android.app.Activity;

import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;

/**
 * One app store's sign-in and billing SDK. Results come back through the SdkCallback2 given to init.
 */
public interface ChannelSdk {
	void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback);

	void login(Activity activity, SdkLoginInfo info);

	void logout(Activity activity, SdkLoginInfo info);

	void pay(Activity activity, SdkChargeInfo info);

	/**
	 * Runs before every pay, off the UI thread. Null means the channel makes no order of its own.
	 */
	ResultInfo createOrder(SdkChargeInfo info, Activity activity);

	/**
	 * True when the SDK shows its own exit prompt (its answer comes through onExitResult), false when
	 * the game must show its own.
	 */
	boolean exit(Activity activity);

	void onDestroy(Activity activity);

	void onCreateRole(Activity activity, SdkExtendData data);

	void onEnterGame(Activity activity, SdkExtendData data);

	void onLevelUp(Activity activity, SdkExtendData data);

	void setCurrentActivity(Activity activity, boolean hasFocus);

	boolean isAccountCenterEnabled(Activity activity);

	boolean supportsSwitchAccount();

	String getSdkVersion();

	String getChannelName();
}
