/*
 * Only logs that Webus is ready when its service callback fires; no ChannelManager state changes.
 */
package cn.welmefen.common.impl;

import com.webus.sdk.utils.USListener;

import cn.welmefen.common.util.Logger;

class WebusReadyListener implements USListener {

    final ChannelManager manager;

    WebusReadyListener(ChannelManager channelManager) {
        manager = channelManager;
    }

    public void qdServiceCallFunc() {
        Logger.log("Webus is ready");
    }
}
