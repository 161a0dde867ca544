/*
 * Reports the Umipay exit dialog choice to the owning UmipaySdk's callback. A which of 4 reports
 * an exit with code 0, and any other value continues the game with -1.
 */
package cn.welmefen.common.impl;

import net.ouwan.umipay.android.api.ExitDialogCallbackListener;

class UmipayExitListener implements ExitDialogCallbackListener {
    final UmipaySdk sdk;

    UmipayExitListener(UmipaySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onExit(int which) {
        if (which == 4) {
            sdk.callback.onExitResult("游戏退出", 0);
        } else {
            sdk.callback.onExitResult("继续游戏", -1);
        }
    }
}
