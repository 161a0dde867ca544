package cn.welmefen.common.impl;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

/**
 * Implements the SDK role operation callback with empty onUpgrade and onCreate bodies, so any role
 * create or upgrade result passed to it is discarded.
 */
class SandglassSecondRoleOptCallback implements SGRoleOptCallBackInf {
    final SandglassChannel owner;

    SandglassSecondRoleOptCallback(SandglassChannel channel) {
        owner = channel;
    }

    @Override
    public void onUpgrade(SGResult result) {
    }

    @Override
    public void onCreate(SGResult result) {
    }
}
