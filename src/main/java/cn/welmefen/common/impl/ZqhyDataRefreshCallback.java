/*
 * Receives the SDK's game data refresh result and only logs it, an empty line on success and the
 * message on failure; nothing reaches the channel callback.
 */
package cn.welmefen.common.impl;

import cn.welmefen.common.util.Logger;

import com.zqhy.sdk.callback.GameDataReFreshCallBack;

class ZqhyDataRefreshCallback implements GameDataReFreshCallBack {
    final ZqhyChannel owner;

    ZqhyDataRefreshCallback(ZqhyChannel channel) {
        owner = channel;
    }

    @Override
    public void reFreshOk() {
        Logger.log("");
    }

    @Override
    public void reFreshFailure(String msg) {
        Logger.log("reFreshFailure msg = " + msg);
    }
}
