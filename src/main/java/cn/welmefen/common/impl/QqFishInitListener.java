/*
 * Handles the Nox init result in two steps. First it registers a logout listener on the platform,
 * and this happens for every init status, failed ones included. It then reports init success or
 * failure to the callback of the owning QqFishSdk. The logout listener reports to the callback
 * passed in at construction, not to the one read through QqFishSdk.getCallback.
 */
package cn.welmefen.common.impl;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnInitListener;
import com.bignox.sdk.export.listener.OnLogoutListener;

import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.util.Logger;

class QqFishInitListener implements OnInitListener {
    final QqFishSdk sdk;
    final SdkCallback2 callback;

    QqFishInitListener(QqFishSdk sdk, SdkCallback2 callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    public void finish(NoxEvent<KSAppEntity> event) {
        Logger.log("init status code = " + event.getStatus() + " , msg = " + event.getMessage());
        NoxSDKPlatform.getInstance().registerLogoutListener(new OnLogoutListener() {
            @Override
            public void finish(NoxEvent<KSUserEntity> event) {
                Logger.log("Floating window logout status code = " + event.getStatus()
                        + " , msg = "
                        + event.getMessage());
                // Only logout status 0 reaches the callback, as an account switch with code 3; any
                // other status is logged and dropped.
                switch (event.getStatus()) {
                    case 0:
                        callback.onSwitchAccount("浮标切换账号", 3);
                        break;
                    default:
                        break;
                }
            }
        });
        switch (event.getStatus()) {
            // Success here is 1005, not 0 as in the other Nox listeners; every other status, 0
            // included, reports -1.
            case 1005:
                QqFishSdk.getCallback(sdk).onInitResult("SDK初始化成功", 0);
                break;
            default:
                QqFishSdk.getCallback(sdk).onInitResult("SDK初始化失败", -1);
                break;
        }
    }
}
