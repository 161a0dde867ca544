/*
 * Reports exit to the owning MiChannel callback with code 0 only when the SDK passes 10001; every
 * other code produces no callback.
 */
package cn.welmefen.common.impl;

import com.xiaomi.gamecenter.sdk.OnExitListner;

class MiExitListener implements OnExitListner {
    final MiChannel owner;

    MiExitListener(MiChannel channel) {
        owner = channel;
    }

    public void onExit(int code) {
        if (code == 10001) {
            owner.callback.onExitResult("", 0);
        }
    }
}
