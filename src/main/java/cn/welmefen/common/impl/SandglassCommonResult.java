/*
 * Reports the SDK initialization outcome to the SdkCallback2 given at construction and records it
 * in SandglassChannel's static initialized flag.
 */
package cn.welmefen.common.impl;

import android.os.Bundle;

import cn.welmefen.common.api.SdkCallback2;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class SandglassCommonResult extends SGCommonResult {
    final SandglassChannel owner;
    final SdkCallback2 callback;

    SandglassCommonResult(SandglassChannel channel, SdkCallback2 callback) {
        owner = channel;
        this.callback = callback;
    }

    public void onComplete(SGResult result, Bundle data) {
        // A null result counts as failure, so the callback gets -1 and the flag is set false. The
        // callback runs before the flag is updated, so code inside onInitResult still sees the old
        // value.
        if (null != result && result.isOK()) {
            callback.onInitResult("", 0);
            SandglassChannel.setInitialized(true);
        } else {
            callback.onInitResult("", -1);
            SandglassChannel.setInitialized(false);
        }
    }
}
