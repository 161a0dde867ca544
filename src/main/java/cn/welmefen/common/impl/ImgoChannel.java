/*
 * Adapts the Imgo game SDK to ChannelSdk. Init reports synchronously from the SDK's boolean
 * return, while login and pay report later through callbacks that use the SdkCallback2 stored by
 * init, so init must run before either. Exit makes no SDK call and returns false.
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

import com.hunantv.imgo.activity.sdk.ImgoGameSdk;
import com.hunantv.imgo.activity.sdk.interfac.LoginCallBack;

public class ImgoChannel implements ChannelSdk {
    SdkCallback2 callback;

    @Override
    public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
        this.callback = callback;
        boolean ok = ImgoGameSdk.init(activity, sdkInitInfo.getMetaDataUtil().getAppId(activity));
        // The boolean is mapped at once: true gives code 0 and false gives -1.
        callback.onInitResult(ok ? "初始化成功" : "初始化失败", ok ? 0 : -1);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        ImgoGameSdk.login(activity, new LoginCallBack() {
            @Override
            public void loginResult(int code, String uid) {
                // Code 0 is success, and the uid doubles as user name. Any other code passes
                // unchanged to onLoginFailed, so code 5 reports 5.
                if (code == 0) {
                    callback.onLoginSuccess(uid, uid, null, null, null);
                } else {
                    callback.onLoginFailed(code);
                }
            }
        });
    }

    @Override
    public void logout(Activity activity, SdkLoginInfo info) {
    }

    @Override
    public void pay(Activity activity, SdkChargeInfo info) {
        // ImgoPayCallback receives this channel, from which the callback field set by init is
        // reachable.
        ImgoGameSdk.pay(activity, info.getOrderId(), info.getAmount(), new ImgoPayCallback(this));
    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public boolean exit(Activity activity) {
        // Returns false without calling the SDK, so no exit result is sent from here.
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onCreateRole(Activity activity, SdkExtendData data) {
    }

    @Override
    public void onEnterGame(Activity activity, SdkExtendData data) {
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
        return false;
    }

    @Override
    public String getSdkVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "imgo";
    }
}
