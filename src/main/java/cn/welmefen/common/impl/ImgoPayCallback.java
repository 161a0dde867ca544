/*
 * Translates the three payment outcomes of the SDK's PayCallBack into the owning ImgoChannel
 * callback's pay result, 0 for success and -2 otherwise.
 */
package cn.welmefen.common.impl;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.interfac.PayCallBack;

class ImgoPayCallback implements PayCallBack {
    final ImgoChannel owner;

    ImgoPayCallback(ImgoChannel channel) {
        owner = channel;
    }

    @Override
    public void paySuccess(OrderInfo orderInfo) {
        owner.callback.onPayResult(0);
    }

    @Override
    public void payFailed(int code, String msg) {
        owner.callback.onPayResult(-2);
    }

    @Override
    public void cancel() {
        owner.callback.onPayResult(-2);
    }
}
