/*
 * Converts the SDK's pay process result code into a message for the MiChannel handler, using the
 * what codes MiHandler maps to pay results. Posting rather than calling the callback directly runs
 * the report on that handler's Looper thread.
 */
package cn.welmefen.common.impl;

import cn.welmefen.common.util.Logger;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

/**
 * 支付回调类
 */
class MiPayProcessListener implements OnPayProcessListener {
    final MiChannel owner;

    MiPayProcessListener(MiChannel channel) {
        owner = channel;
    }

    @Override
    public void finishPayProcess(int code) {
        // Trace: 0 posts 60000 and -18006 posts 90000, both reported as 0, while -18004 posts
        // 70000 and -18003 posts 80000, both reported as -2. Any other code posts nothing, so no
        // pay result is delivered.
        switch (code) {
            case 0:
                MiChannel.getHandler(owner).sendEmptyMessage(60000);
                break;
            case -18004:
                MiChannel.getHandler(owner).sendEmptyMessage(70000);
                Logger.log("");
                break;
            case -18003:
                MiChannel.getHandler(owner).sendEmptyMessage(80000);
                Logger.log("");
                break;
            case -18006:
                MiChannel.getHandler(owner).sendEmptyMessage(90000);
                break;
            default:
                break;
        }
    }
}
