/*
 * Reports init success with code 0 to the game callback when QQ5Sdk signals that its splash is
 * dismissed; the stored channel is unused.
 */
package cn.welmefen.common.impl;

import com.qq5sdk.api.SplashDismissCallBack;

import cn.welmefen.common.api.SdkCallback2;

class SplashDismissListener implements SplashDismissCallBack {

    final SdkCallback2 callback;
    final QQ5Channel channel;

    SplashDismissListener(QQ5Channel channel, SdkCallback2 callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override public void onDismiss() {
        callback.onInitResult("初始化成功", 0);
    }
}
