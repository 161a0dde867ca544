/*
 * Both methods cast BaseChannel.current to QqFishSdk when they are called, so a different current
 * channel throws ClassCastException.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.util.MetaDataUtil;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSConsumeEntity;

/**
 * The Nox SDK's init and pay for QqFishSdk, the channel of the last init.
 */
class QqFishPayHelper {
    static void init(Activity activity, SdkInitInfo sdkInitInfo) {
        QqFishSdk sdk = (QqFishSdk) BaseChannel.current;
        MetaDataUtil meta = sdkInitInfo.getMetaDataUtil();
        // Concatenating with "" turns the app id into a String. sdk.callback is read now, so it
        // must be set before this call.
        NoxSDKPlatform.getInstance().init(activity, "" + meta.getAppId(activity), meta.getAppKey(activity),
                new QqFishInitListener(sdk, sdk.callback));
    }

    static void pay(Activity activity, SdkChargeInfo sdkChargeInfo) {
        // The order id, amount and product name are packed into one consume entity for the SDK.
        NoxSDKPlatform.getInstance().pay(activity, new KSConsumeEntity(sdkChargeInfo.getOrderId(),
                sdkChargeInfo.getAmount(), sdkChargeInfo.getProductName()),
                new QqFishChargeListener((QqFishSdk) BaseChannel.current));
    }
}
