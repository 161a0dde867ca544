/*
 * Adapts the umipay SDK to ChannelSdk. init starts the SDK with an UmipayAccountListener bound to
 * this instance and reports the result right away. The adapter keeps the last activity it saw and
 * the user set through setUserInfo, for package code to read through the static accessors. Pay and
 * exit pass the SDK a listener holding this instance. Each role report runs a fresh
 * UmipayRoleRunnable on a new thread.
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
import cn.welmefen.common.util.MetaDataUtil;

import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.UmipaySDKManager;

/**
 * The ouwan umipay SDK. Login and logout come back through UmipayAccountListener, which keeps the
 * logged-in user; role reports run on a thread of their own.
 */
public class UmipaySdk implements ChannelSdk {
    SdkCallback2 callback;
    /**
     * The most recent activity passed to init, login or setCurrentActivity. It is null before any
     * of them runs.
     */
    private Activity activity;
    /**
     * Null until setUserInfo is called.
     */
    private GameUserInfo userInfo;

    static Activity getActivity(UmipaySdk sdk) {
        return sdk.activity;
    }

    static GameUserInfo getUserInfo(UmipaySdk sdk) {
        return sdk.userInfo;
    }

    static void setUserInfo(UmipaySdk sdk, GameUserInfo info) {
        sdk.userInfo = info;
    }

    @Override
    public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
        this.activity = activity;
        this.callback = callback;
        MetaDataUtil metaDataUtil = sdkInitInfo.getMetaDataUtil();
        // APP_ID becomes 0 and then "0" when the meta-data lacks it.
        boolean ok = UmipaySDKManager.initSDK(activity, String.valueOf(metaDataUtil.getAppId(activity)),
                metaDataUtil.getAppKey(activity), new UmipayAccountListener(this));
        // Init is reported synchronously from initSDK's boolean: 0 for true, -1 for false.
        callback.onInitResult(ok ? "初始化成功" : "初始化失败", ok ? 0 : -1);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        // Login refreshes the stored activity before showing the SDK's view.
        this.activity = activity;
        UmipaySDKManager.showLoginView(activity);
    }

    @Override
    public void logout(Activity activity, SdkLoginInfo info) {
        UmipaySDKManager.logoutAccount(activity);
    }

    @Override
    public void pay(Activity activity, SdkChargeInfo info) {
        UmipaySDKManager.pay(activity, info.getOrderId(), info.getAmount(), info.getProductName(),
                new UmipayPayListener(this));
    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public boolean exit(Activity activity) {
        UmipaySDKManager.showExitDialog(activity, new UmipayExitListener(this));
        return true;
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onCreateRole(Activity activity, SdkExtendData data) {
        // Each report gets its own thread, so a create report and a quickly following enter report
        // may reach the SDK in either order.
        new Thread(new UmipayRoleRunnable(this, data, activity)).start();
    }

    @Override
    public void onEnterGame(Activity activity, SdkExtendData data) {
        new Thread(new UmipayRoleRunnable(this, data, activity)).start();
    }

    @Override
    public void onLevelUp(Activity activity, SdkExtendData data) {
        new Thread(new UmipayRoleRunnable(this, data, activity)).start();
    }

    @Override
    public void setCurrentActivity(Activity activity, boolean hasFocus) {
        this.activity = activity;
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
        return "umipay";
    }
}
