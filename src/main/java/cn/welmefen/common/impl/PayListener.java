/*
 * Maps QQ5Sdk payment results to the channel's game callback. Success reports 0; failure and
 * cancel both report -2 and drop the message and order id.
 */
package cn.welmefen.common.impl;

import com.qq5sdk.api.PayCallBack;

class PayListener implements PayCallBack {

    final QQ5Channel channel;

    PayListener(QQ5Channel channel) {
        this.channel = channel;
    }

    @Override public void failed(String msg) {
        channel.callback.onPayResult(-2);
    }

    @Override public void success(String orderId) {
        channel.callback.onPayResult(0);
    }

    @Override public void cancel() {
        channel.callback.onPayResult(-2);
    }
}
