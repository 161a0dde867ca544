/*
 * Reports the YL SDK's exit to the callback of the owning QqJcplaySdk with code 0, the only result
 * this class sends.
 */
package cn.welmefen.common.impl;

import com.ylwl.supersdk.callback.YLExitCallBack;

class QqJcplayExitCallback implements YLExitCallBack {
    final QqJcplaySdk sdk;

    QqJcplayExitCallback(QqJcplaySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onExit() {
        sdk.callback.onExitResult("游戏退出", 0);
    }
}
