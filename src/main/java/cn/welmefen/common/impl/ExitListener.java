/*
 * Forwards the QQ5Sdk exit event to the channel's game callback as onExitResult with code 0.
 */
package cn.welmefen.common.impl;

import com.qq5sdk.api.ExitCallBack;

class ExitListener implements ExitCallBack {

    final QQ5Channel channel;

    ExitListener(QQ5Channel channel) {
        this.channel = channel;
    }

    @Override public void exit() {
        channel.callback.onExitResult("游戏退出", 0);
    }
}
