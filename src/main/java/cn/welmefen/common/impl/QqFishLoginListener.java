/*
 * Passes a Nox login result to the callback of the owning QqFishSdk. On status 0 it reports the
 * user's uid along with an extra JSON holding accessToken and uid. On any other status it reports
 * a login failure with -1.
 */
package cn.welmefen.common.impl;

import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnLoginListener;

import cn.welmefen.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class QqFishLoginListener implements OnLoginListener {
    final QqFishSdk sdk;

    QqFishLoginListener(QqFishSdk sdk) {
        this.sdk = sdk;
    }

    public void finish(NoxEvent<KSUserEntity> event) {
        Logger.log("login status code = " + event.getStatus() + " , msg = " + event.getMessage());
        switch (event.getStatus()) {
            case 0:
                JSONObject extra = new JSONObject();
                try {
                    extra.put("accessToken", event.getObject().getAccessToken());
                    extra.put("uid", event.getObject().getUid());
                    // The uid is sent both as the first argument and inside extra; the second
                    // argument is an empty string and the last two are null.
                    QqFishSdk.getCallback(sdk).onLoginSuccess(event.getObject().getUid(), "", extra, null, null);
                } catch (JSONException e) {
                    // A JSONException is only printed, so in that case neither success nor failure
                    // reaches the callback.
                    e.printStackTrace();
                }
                break;
            default:
                QqFishSdk.getCallback(sdk).onLoginFailed(-1);
                break;
        }
    }
}
