/*
 * Adapts the ZqhyPlatform SDK to ChannelSdk. init stores the callback and reports the SDK's
 * boolean result at once. Login hands the stored callback to a ZqhyLoginCallback. Pay and exit
 * hand over this instance. Create, enter and level-up each record the data as the latest role and
 * send it through submitRoleData with a type code. Package code reads the callback and that last
 * role through the static accessors.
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

import com.zqhy.sdk.platform.ZqhyPlatform;

public class ZqhyChannel implements ChannelSdk {
    private SdkCallback2 callback;
    /**
     * The last role sent by any of the three reports. It is null until the first one.
     */
    private SdkExtendData roleData;

    static SdkCallback2 getCallback(ZqhyChannel channel) {
        return channel.callback;
    }

    static boolean hasRoleData(ZqhyChannel channel) {
        return channel.roleData != null;
    }

    static SdkExtendData getRoleData(ZqhyChannel channel) {
        return channel.roleData;
    }

    /**
     * Type codes used by the callers: 1 for create, 2 for enter, 4 for level up. Fields go in the
     * order server, role id, name, level.
     */
    static void submitRoleData(ZqhyChannel channel, Activity activity, SdkExtendData data, int type) {
        ZqhyPlatform.refreshGameData(activity, type, data.getServceId(), data.getRoleId(), data.getRoleName(),
                data.getRoleLevel(), new ZqhyDataRefreshCallback(channel));
    }

    @Override
    public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
        this.callback = callback;
        // The app id goes to the SDK as an int, and is 0 when APP_ID is absent.
        boolean ok = ZqhyPlatform.init(activity, sdkInitInfo.getMetaDataUtil().getAppId(activity));
        callback.onInitResult(ok ? "初始化成功" : "初始化失败", ok ? 0 : -1);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        // Captures the callback as it is now, so login is only wired up when init has already run.
        ZqhyPlatform.login(activity, new ZqhyLoginCallback(callback));
    }

    @Override
    public void logout(Activity activity, SdkLoginInfo info) {
        ZqhyPlatform.logout(activity);
    }

    @Override
    public void pay(Activity activity, SdkChargeInfo info) {
        // Only the order id and amount are sent. The product name is not passed to this SDK.
        ZqhyPlatform.pay(activity, info.getOrderId(), info.getAmount(), new ZqhyPayCallback(this));
    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public boolean exit(Activity activity) {
        ZqhyPlatform.exit(activity, new ZqhyExitCallback(this, activity));
        return true;
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onCreateRole(Activity activity, SdkExtendData data) {
        roleData = data;
        submitRoleData(this, activity, data, 1);
    }

    @Override
    public void onEnterGame(Activity activity, SdkExtendData data) {
        roleData = data;
        submitRoleData(this, activity, data, 2);
    }

    @Override
    public void onLevelUp(Activity activity, SdkExtendData data) {
        roleData = data;
        submitRoleData(this, activity, data, 4);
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
        return "zqhy";
    }
}
