/*
 * Receives the SDK's report-data result and takes no action beyond calling isOK, so a null result
 * would throw.
 */
package cn.welmefen.common.impl;

import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.model.SGResult;

class SandglassReportCallback implements SGReportDataBackInf {
    final SandglassChannel owner;

    SandglassReportCallback(SandglassChannel channel) {
        owner = channel;
    }

    @Override
    public void onCallBack(SGResult result) {
        if (result.isOK()) {
        }
    }
}
