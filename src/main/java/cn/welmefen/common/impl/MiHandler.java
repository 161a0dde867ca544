/*
 * Handles messages for MiChannel. For what 10000, it polls the static splash-finished flag every
 * 2000 ms until the flag is set, then completes the owner's initCallback with null. Pay messages
 * 60000 and 90000 report 0, while 70000 and 80000 report -2. Any other what is ignored.
 */
package cn.welmefen.common.impl;

import android.os.Handler;
import android.os.Message;

import cn.welmefen.common.util.Logger;

class MiHandler extends Handler {
    final MiChannel owner;

    MiHandler(MiChannel channel) {
        owner = channel;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10000:
                if (MiChannel.isSplashFinished()) {
                    Logger.log("mi splash is finished");
                    owner.initCallback.onComplete(null);
                } else {
                    Logger.log("mi splash is not finished , do polling ...");
                    // Re-posting the same what with a delay keeps polling without blocking the
                    // thread, and the chain stops once the flag is true.
                    MiChannel.getHandler(owner).sendEmptyMessageDelayed(10000, 2000);
                }
                break;
            case 60000:
                owner.callback.onPayResult(0);
                break;
            case 70000:
                owner.callback.onPayResult(-2);
                break;
            case 80000:
                owner.callback.onPayResult(-2);
                break;
            case 90000:
                owner.callback.onPayResult(0);
                break;
            default:
                break;
        }
    }
}
