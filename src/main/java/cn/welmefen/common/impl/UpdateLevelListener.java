/*
 * Receives QQ5Sdk level-update results; success and failure are both ignored, so nothing reaches
 * the game.
 */
package cn.welmefen.common.impl;

import com.qq5sdk.api.UpdateLevelCallBack;

class UpdateLevelListener implements UpdateLevelCallBack {
    final QQ5Channel channel;

    UpdateLevelListener(QQ5Channel channel) {
        this.channel = channel;
    }

    @Override public void success() {

    }

    @Override public void failed(String msg) {

    }
}
