/*
 * Receives order results that the union SDK pushes once VivoPlatform.initSdk has registered this
 * handler. Each result is appended to the platform's shared orderResults list, and the SDK is then
 * asked to query that order, with OrderQueryCallback deciding whether to confirm it.
 */
package cn.welmefen.common.impl;

import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import cn.welmefen.common.util.Logger;

import java.util.ArrayList;

class OrderResultHandler implements OrderResultEventHandler {
    final VivoPlatform platform;

    OrderResultHandler(VivoPlatform platform) {
        this.platform = platform;
    }

    public void process(OrderResultInfo orderResultInfo) {
        Logger.log("vivo order process: " + orderResultInfo.toString());
        // The shared list is created on the first result, so it stays null until an order arrives.
        if (this.platform.orderResults == null) {
            this.platform.orderResults = new ArrayList<>();
        }
        this.platform.orderResults.add(orderResultInfo);
        VivoUnionSDK.queryOrderResult(orderResultInfo, new OrderQueryCallback(this.platform));
    }
}
