/*
 * Reacts to a Nox logout result. Status 0 starts a new login on the owning QqFishSdk, using the
 * activity and login info saved at construction. Any other status does nothing beyond the log
 * line.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;

import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnLogoutListener;

class QqFishLogoutListener implements OnLogoutListener {
    final QqFishSdk sdk;
    final Activity activity;
    final SdkLoginInfo loginInfo;

    QqFishLogoutListener(QqFishSdk sdk, Activity activity, SdkLoginInfo loginInfo) {
        this.sdk = sdk;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    public void finish(NoxEvent<KSUserEntity> event) {
        Logger.log("logout status code = " + event.getStatus() + " , msg = " + event.getMessage());
        switch (event.getStatus()) {
            case 0:
                // QqFishSdk.login runs super.login and then opens the Nox login, whose result
                // arrives through a new QqFishLoginListener.
                sdk.login(activity, loginInfo);
                break;
            default:
                break;
        }
    }
}
