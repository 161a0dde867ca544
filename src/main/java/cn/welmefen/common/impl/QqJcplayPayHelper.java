/*
 * Both methods cast BaseChannel.current to QqJcplaySdk when they are called, so a different
 * current channel throws ClassCastException.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.util.MetaDataUtil;

import com.ylwl.supersdk.api.YLSuperSDK;

/**
 * The YL super SDK's init and pay for QqJcplaySdk, the channel of the last init.
 */
class QqJcplayPayHelper {
    static void init(Activity activity, SdkInitInfo sdkInitInfo) {
        QqJcplaySdk sdk = (QqJcplaySdk) BaseChannel.current;
        MetaDataUtil meta = sdkInitInfo.getMetaDataUtil();
        // The app id becomes a String by concatenation, and sdk.callback is read when this runs,
        // not when auth completes.
        YLSuperSDK.init(activity, "" + meta.getAppId(activity), meta.getAppKey(activity),
                new QqJcplayAuthCallback(sdk, sdk.callback));
    }

    static void pay(Activity activity, SdkChargeInfo sdkChargeInfo) {
        // The order id, amount and product name go to the SDK as separate arguments.
        YLSuperSDK.pay(activity, sdkChargeInfo.getOrderId(), sdkChargeInfo.getAmount(),
                sdkChargeInfo.getProductName(), new QqJcplayPayCallback((QqJcplaySdk) BaseChannel.current));
    }
}
