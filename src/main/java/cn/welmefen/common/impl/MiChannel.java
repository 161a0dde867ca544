/*
 * Adapts the Xiaomi game SDK to ChannelSdk. Init first stores the callback, builds initCallback,
 * creates a MiHandler over this channel and clears the static splash flag. Only then does it call
 * MiGameSdk.init and send the handler its first message. The init report goes through
 * initCallback, not straight from init. A successful login is followed by a bonus check, and
 * logout runs login again.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.os.Handler;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.callback.VipGradeCallback;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.MetaDataUtil;

import com.xiaomi.gamecenter.sdk.MiGameSdk;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The Xiaomi game SDK. Init is reported once the SDK's splash has ended (MiHandler polls for it).
 */
public class MiChannel implements ChannelSdk {
    /**
     * Static, so every MiChannel instance shares it, and each init resets it to false.
     */
    private static boolean splashFinished;
    SdkCallback2 callback;
    VipGradeCallback initCallback;
    private Handler handler;

    /**
     * Static accessor that lets package classes reach the private handler, which stays null until
     * init runs.
     */
    static Handler getHandler(MiChannel channel) {
        return channel.handler;
    }

    static boolean isSplashFinished() {
        return splashFinished;
    }

    static void setSplashFinished(boolean finished) {
        splashFinished = finished;
    }

    @Override
    public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
        this.callback = callback;
        initCallback = new VipGradeCallback() {
            @Override
            public void onComplete(String result) {
                callback.onInitResult("初始化成功", 0);
            }
        };
        handler = new MiHandler(this);
        // Cleared before the SDK init starts, so a true value left by an earlier init does not
        // count for this one.
        setSplashFinished(false);
        MetaDataUtil metaDataUtil = sdkInitInfo.getMetaDataUtil();
        MiGameSdk.init(activity, String.valueOf(metaDataUtil.getAppId(activity)), metaDataUtil.getAppKey(activity),
                new MiInitListener(this), new MiPushLogger(this));
        // Sent last, after callback, initCallback, the handler and the flag are all in place for
        // the MiHandler built with this channel.
        handler.sendEmptyMessage(10000);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        MiGameSdk.login(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, String uid, String nickName, String session) {
                // Any non-zero code is a failure passed on unchanged, and the rest of the listener
                // is skipped.
                if (code != 0) {
                    callback.onLoginFailed(code);
                    return;
                }
                HashMap<String, String> data = new HashMap<>();
                data.put("uid", uid);
                data.put("session", session);
                // The uid and session are sent as a JSON object, with the nickname as user name.
                callback.onLoginSuccess(uid, nickName, new JSONObject(data), null, null);
                // The bonus check starts only after success has been reported.
                MiGameSdk.checkBonus(activity, new MiRewardListener(MiChannel.this));
            }
        });
    }

    @Override
    public void logout(Activity activity, SdkLoginInfo info) {
        // Logout runs the same login flow, so its result arrives as a new login success or
        // failure.
        login(activity, info);
    }

    @Override
    public void pay(Activity activity, SdkChargeInfo info) {
        MiGameSdk.pay(activity, info.getOrderId(), info.getAmount(), new MiPayProcessListener(this));
    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public boolean exit(Activity activity) {
        MiGameSdk.exit(activity, new MiExitListener(this));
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
        return "mi";
    }
}
