/*
 * Supplies an SGCommonResult whose onComplete ignores both the result and the bundle, so any SDK
 * call given this instance has its completion discarded.
 */
package cn.welmefen.common.impl;

import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class SandglassEmptyCommonResult extends SGCommonResult {
    final SandglassChannel owner;

    SandglassEmptyCommonResult(SandglassChannel channel) {
        owner = channel;
    }

    public void onComplete(SGResult result, Bundle data) {
    }
}
