package com.sandglass.game.interf;

import com.sandglass.game.model.UpdateInfo;

/** Stand-in for the sandglass SDK (not the real SDK): the update check's answer. */
public interface SGUpdateCallBackInf {
    void onResult(UpdateInfo result);
}
