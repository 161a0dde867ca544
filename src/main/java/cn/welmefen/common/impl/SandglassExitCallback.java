/*
 * Reports exit to the owning SandglassChannel callback with code 0 from onExit.
 * onNo3rdExiterProvide does nothing, so that path sends no exit result.
 */
package cn.welmefen.common.impl;

import com.sandglass.game.interf.SGExitCallbackInf;

class SandglassExitCallback implements SGExitCallbackInf {
    final SandglassChannel owner;

    SandglassExitCallback(SandglassChannel channel) {
        owner = channel;
    }

    @Override
    public void onNo3rdExiterProvide() {

    }

    @Override
    public void onExit() {
        owner.callback.onExitResult("", 0);
    }
}
