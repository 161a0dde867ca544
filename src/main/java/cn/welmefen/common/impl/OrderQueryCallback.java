/*
 * Handles the answer to an order query started by OrderResultHandler. Status 0, logged as pay
 * success, sends the union SDK's complete-order notification for that order. Status 3, logged as
 * untreated, and every other status are only logged.
 */
package cn.welmefen.common.impl;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import cn.welmefen.common.util.Logger;

class OrderQueryCallback implements QueryOrderCallback {
    final VivoPlatform platform;

    OrderQueryCallback(VivoPlatform platform) {
        this.platform = platform;
    }

    public void onResult(int status, OrderResultInfo orderResultInfo) {
        Logger.log("queryOrderResult.i=" + status);
        switch (status) {
            case 0:
                Logger.log("queryOrderResult.STATUS_PAY_SUCCESS");
                VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
                return;
            case 3:
                Logger.log("queryOrderResult.STATUS_PAY_UNTREATED");
                return;
            default:
                return;
        }
    }
}
