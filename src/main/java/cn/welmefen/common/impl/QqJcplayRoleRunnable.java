/*
 * Sends the current role to the YL SDK from a worker thread. It reads the role name, role id,
 * server name and level from the extend data and passes them to setUserGameRole.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.os.Looper;

import cn.welmefen.common.entry.SdkExtendData;

import com.ylwl.supersdk.api.YLSuperSDK;

class QqJcplayRoleRunnable implements Runnable {
    final QqJcplaySdk sdk;
    final SdkExtendData data;
    final Activity activity;

    QqJcplayRoleRunnable(QqJcplaySdk sdk, SdkExtendData data, Activity activity) {
        this.sdk = sdk;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        // prepare gives this worker thread its own Looper, and the loop call at the end keeps the
        // thread running on that Looper after the role is sent.
        Looper.prepare();
        String roleName = data.getRoleName();
        String roleId = data.getRoleId();
        // The role name is also used as the gameRole argument.
        String gameRole = data.getRoleName();
        String serverName = data.getServceName();
        int level = 0;
        try {
            level = Integer.parseInt(data.getRoleLevel());
        } catch (Exception e) {
            // level stays 0 when it is not a number
        }
        YLSuperSDK.setUserGameRole(activity, roleName, serverName, gameRole, roleId, level);
        Looper.loop();
    }
}
