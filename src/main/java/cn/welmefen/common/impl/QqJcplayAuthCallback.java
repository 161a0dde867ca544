/*
 * Handles the YL super SDK auth result. Success reports init code 0 and registers a logout
 * callback on the SDK, and failure reports init -1. The logout callback handles two events. On a
 * switch it marks the owning QqJcplaySdk as switched and reports code 1. On a plain logout it
 * reports code 0.
 */
package cn.welmefen.common.impl;

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.callback.YLAuthCallBack;
import com.ylwl.supersdk.callback.YLLogoutCallBack;

import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.util.Logger;

class QqJcplayAuthCallback implements YLAuthCallBack {
    final QqJcplaySdk sdk;
    final SdkCallback2 callback;

    QqJcplayAuthCallback(QqJcplaySdk sdk, SdkCallback2 callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public void onAuthSuccess() {
        callback.onInitResult("初始化成功", 0);
        YLSuperSDK.registerLogoutCallBack(new YLLogoutCallBack() {
            @Override
            public void onSwitch() {
                // The switched flag is set on the sdk before the callback hears of the switch.
                QqJcplaySdk.setSwitched(sdk, true);
                callback.onSwitchAccount("切换成功", 1);
            }

            @Override
            public void onLogout() {
                callback.onSwitchAccount("切换成功", 0);
                Logger.log("onLogout success");
            }
        });
    }

    @Override
    public void onAuthFailed() {
        callback.onInitResult("初始化成功", -1);
    }
}
