/*
 * Maps an SDK payment result onto the owning GfanChannel's callback: status Success reports 0 and
 * any other status reports -2.
 */
package cn.welmefen.common.impl;

import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;

class GfanPayListener implements GfanPay.Listener {
    final GfanChannel owner;

    GfanPayListener(GfanChannel channel) {
        owner = channel;
    }

    @Override
    public void onComplete(GfanPayResult result) {
        result.getTag();
        // Every non-Success status, whatever its cause, collapses to the single failure code -2.
        switch (result.getStatusCode()) {
            case Success:
                owner.callback.onPayResult(0);
                break;
            default:
                owner.callback.onPayResult(-2);
                break;
        }
    }
}
