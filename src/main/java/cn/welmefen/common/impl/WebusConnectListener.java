/*
 * Sets ChannelManager's shared Webus-ready flag to true when the Webus service invokes this
 * callback.
 */
package cn.welmefen.common.impl;

import com.webus.sdk.utils.USListener;

class WebusConnectListener implements USListener {

    final ChannelManager manager;

    WebusConnectListener(ChannelManager channelManager) {
        manager = channelManager;
    }

    public void qdServiceCallFunc() {
        ChannelManager.setWebusReady(true);
    }
}
