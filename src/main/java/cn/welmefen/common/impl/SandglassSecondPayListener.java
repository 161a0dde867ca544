/*
 * Sends the owning SandglassChannel callback 0 for an OK SGResult and -2 for anything else. It
 * calls isOK without a null check, so the SDK must pass a result.
 */
package cn.welmefen.common.impl;

import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.model.SGResult;

class SandglassSecondPayListener implements SGPayCallBackInf {
    final SandglassChannel owner;

    SandglassSecondPayListener(SandglassChannel channel) {
        owner = channel;
    }

    @Override
    public void onPay(SGResult result) {
        if (result.isOK())
            owner.callback.onPayResult(0);
        else
            owner.callback.onPayResult(-2);
        // 支付失败
    }
}
