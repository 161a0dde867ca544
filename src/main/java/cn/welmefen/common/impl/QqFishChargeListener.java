/*
 * Turns a Nox consume result into a pay result on the callback of the owning QqFishSdk. It first
 * logs the status and message. Status 0 reports 0, and any other status reports -1, so a cancel
 * and a failure look the same to the caller.
 */
package cn.welmefen.common.impl;

import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;

import cn.welmefen.common.util.Logger;

class QqFishChargeListener implements OnConsumeListener {
    final QqFishSdk sdk;

    QqFishChargeListener(QqFishSdk sdk) {
        this.sdk = sdk;
    }

    public void finish(NoxEvent<KSConsumeEntity> event) {
        Logger.log("charge status code = " + event.getStatus() + " , msg = " + event.getMessage());
        switch (event.getStatus()) {
            case 0:
                QqFishSdk.getCallback(sdk).onPayResult(0);
                break;
            default:
                QqFishSdk.getCallback(sdk).onPayResult(-1);
                break;
        }
    }
}
