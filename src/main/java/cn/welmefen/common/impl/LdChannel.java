/*
 * Adapts the LD SDK to ChannelSdk, and each SDK outcome comes back through an EntryCallback that
 * uses the SdkCallback2 saved by init. Login stores the uid taken from the SDK message, and getUid
 * exposes it within the package. onEnterGame hands this channel to LdEnterGameRunnable on a new
 * thread. Init and exit both report only when the SDK calls back, and exit returns true before
 * that happens.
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

import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.EntryCallback;

public class LdChannel implements ChannelSdk {
    private SdkCallback2 callback;
    /**
     * Null until the first successful login, and each later success overwrites it.
     */
    private String uid;

    String getUid() {
        return uid;
    }

    @Override
    public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
        this.callback = callback;
        LdSdkManger.getInstance().init(activity, sdkInitInfo.getMetaDataUtil().getAppId(activity),
                new EntryCallback() {
                    @Override
                    public void callback(int code, String msg) {
                        // The SDK's message and code pass through unchanged.
                        callback.onInitResult(msg, code);
                    }
                });
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        LdSdkManger.getInstance().login(activity, new EntryCallback() {
            @Override
            public void callback(int code, String msg) {
                if (code == 0) {
                    // On success the message argument carries the uid, which also serves as the
                    // user name.
                    uid = msg;
                    callback.onLoginSuccess(uid, uid, null, null, null);
                } else {
                    // Failure codes pass through unchanged, so code 2 gives onLoginFailed(2).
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
        LdSdkManger.getInstance().pay(activity, info.getOrderId(), info.getAmount(),
                new EntryCallback() {
                    @Override
                    public void callback(int code, String msg) {
                        // Only code 0 is success, and every other code collapses to -2, so codes 7
                        // and -1 both report -2.
                        callback.onPayResult(code == 0 ? 0 : -2);
                    }
                });
    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public boolean exit(Activity activity) {
        LdSdkManger.getInstance().exit(activity, new EntryCallback() {
            @Override
            public void callback(int code, String msg) {
                callback.onExitResult(msg, code);
            }
        });
        // Returns true before the SDK answers. The exit result, with the SDK's message and code,
        // arrives in the callback above.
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
        // A new thread for each call, so the caller does not wait for LdEnterGameRunnable.
        new Thread(new LdEnterGameRunnable(this, data, activity)).start();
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
        return "ld";
    }
}
