/*
 * Adapts the Gfan SDK's init, login, pay and exit calls to ChannelSdk, passing each outcome to the
 * SdkCallback2 that init stores. Init must come first, because login's listener reads the callback
 * field that init sets. Init and login report through inline callbacks. Pay and exit hand this
 * channel to GfanPayListener and GfanExitListener, from which that field is reachable.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.callback.VipGradeCallback;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;

import com.mappn.sdk.exit.ExitControl;
import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.init.InitControl;
import com.mappn.sdk.login.LoginControl;

public class GfanChannel implements ChannelSdk {
    /**
     * Set by init and read by login's listener, so login called before init finds it null when the
     * result arrives.
     */
    SdkCallback2 callback;

    @Override
    public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
        this.callback = callback;
        InitControl.init(activity, sdkInitInfo.getMetaDataUtil().getAppId(activity),
                new GfanInitListener(this, new VipGradeCallback() {
                    @Override
                    public void onComplete(String result) {
                        // Success is reported only when the VipGradeCallback completes, always
                        // with code 0, and its result string is not read.
                        callback.onInitResult("初始化成功", 0);
                    }
                }));
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        LoginControl.login(activity, new LoginControl.Listener() {
            @Override
            public void onComplete(String uid) {
                // A null uid is the only failure case and maps to -1. A non-null uid is passed as
                // both user id and user name.
                if (uid != null) {
                    callback.onLoginSuccess(uid, uid, null, null, null);
                } else {
                    callback.onLoginFailed(-1);
                }
            }
        });
    }

    @Override
    public void logout(Activity activity, SdkLoginInfo info) {
    }

    @Override
    public void pay(Activity activity, SdkChargeInfo info) {
        GfanPay.pay(activity, info.getOrderId(), info.getAmount(), new GfanPayListener(this));
    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public boolean exit(Activity activity) {
        ExitControl.exit(activity, new GfanExitListener(this));
        // Returns true at once, and the exit outcome arrives later through GfanExitListener.
        return true;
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
        return "gfan";
    }
}
