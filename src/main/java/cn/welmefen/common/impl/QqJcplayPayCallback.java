/*
 * Forwards YL pay results to the callback of the owning QqJcplaySdk. Success reports 0. Failure,
 * cancel and the still-checking state all report -2, so the caller cannot tell them apart.
 */
package cn.welmefen.common.impl;

import com.ylwl.supersdk.callback.YLPayCallBack;

class QqJcplayPayCallback implements YLPayCallBack {
    final QqJcplaySdk sdk;

    QqJcplayPayCallback(QqJcplaySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onPaySuccess() {
        System.out.println("支付成功");
        sdk.callback.onPayResult(0);
    }

    @Override
    public void onPayFailed() {
        System.out.println("支付失败");
        sdk.callback.onPayResult(-2);
    }

    @Override
    public void onPayCancel() {
        System.out.println("退出支付");
        sdk.callback.onPayResult(-2);
    }

    @Override
    public void onPayChecking() {
        System.out.println("支付检查中");
        sdk.callback.onPayResult(-2);
    }
}
