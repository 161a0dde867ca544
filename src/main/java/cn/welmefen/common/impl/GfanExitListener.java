/*
 * Forwards the SDK's exit-dialog outcome to the owning GfanChannel's callback with a fixed
 * message, code 0 when the user quits and -1 when they cancel.
 */
package cn.welmefen.common.impl;

import com.mappn.sdk.exit.ExitControl;

class GfanExitListener implements ExitControl.Listener {
    final GfanChannel owner;

    GfanExitListener(GfanChannel channel) {
        owner = channel;
    }

    @Override
    public void exit(boolean quit) {
        if (quit) {
            owner.callback.onExitResult("退出游戏成功", 0);
        } else {
            owner.callback.onExitResult("取消退出游戏", -1);
        }
    }
}
