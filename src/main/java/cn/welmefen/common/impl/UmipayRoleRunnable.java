/*
 * Sends role data to Umipay from a worker thread. It sends only when the owning UmipaySdk holds a
 * logged-in user and the extend data is not null; otherwise it sends nothing.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.os.Looper;

import cn.welmefen.common.entry.SdkExtendData;

import net.ouwan.umipay.android.api.GameRolerInfo;
import net.ouwan.umipay.android.api.UmipaySDKManager;

class UmipayRoleRunnable implements Runnable {
    final UmipaySdk sdk;
    final SdkExtendData data;
    final Activity activity;

    UmipayRoleRunnable(UmipaySdk sdk, SdkExtendData data, Activity activity) {
        this.sdk = sdk;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        // This Looper is looped at the end whether or not anything was sent, so the thread keeps
        // running on it either way.
        Looper.prepare();
        if (UmipaySdk.getUserInfo(sdk) != null) {
            if (data != null) {
                GameRolerInfo info = new GameRolerInfo();
                info.setServerId(data.getServceId());
                info.setServerName(data.getServceName());
                info.setRoleId(data.getRoleId());
                info.setRoleName(data.getRoleName());
                info.setRoleLevel(data.getRoleLevel());
                // The fields are copied as they are, including the level as a string with no
                // parsing; the 1 is passed to setGameRolerInfo unchanged.
                UmipaySDKManager.setGameRolerInfo(activity, 1, info);
            }
        }
        Looper.loop();
    }
}
