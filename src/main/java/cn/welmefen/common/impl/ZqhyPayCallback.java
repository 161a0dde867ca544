/*
 * Logs each SDK pay outcome and reports it through the ZqhyChannel callback: success gives 0,
 * while failure and cancel both give -1.
 */
package cn.welmefen.common.impl;

import cn.welmefen.common.util.Logger;

import com.zqhy.sdk.callback.PayCallBack;

class ZqhyPayCallback implements PayCallBack {
    final ZqhyChannel owner;

    ZqhyPayCallback(ZqhyChannel channel) {
        owner = channel;
    }

    @Override
    public void onPaySuccess(String msg) {
        Logger.log("onPaySuccess msg = " + msg);
        ZqhyChannel.getCallback(owner).onPayResult(0);
    }

    @Override
    public void onPayFailure(String msg) {
        Logger.log("onPayFailure msg =" + msg);
        // Unlike the other pay listeners here, which use -2, this one reports failure as -1.
        ZqhyChannel.getCallback(owner).onPayResult(-1);
    }

    @Override
    public void onPayCancel() {
        Logger.log("onPayCancel");
        ZqhyChannel.getCallback(owner).onPayResult(-1);
    }
}
