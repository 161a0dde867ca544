/*
 * Reports a Umipay pay status to the callback of the owning UmipaySdk: status 2 reports 0, and
 * every other status reports -2.
 */
package cn.welmefen.common.impl;

import net.ouwan.umipay.android.api.PayCallbackListener;

class UmipayPayListener implements PayCallbackListener {
    final UmipaySdk sdk;

    UmipayPayListener(UmipaySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onPay(int status) {
        if (status == 2) {//成功
            sdk.callback.onPayResult(0);
        } else {
            sdk.callback.onPayResult(-2);
        }
    }
}
