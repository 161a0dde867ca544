package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

/** Stand-in for the sandglass SDK (not the real SDK): results of the role created and level up reports. */
public interface SGRoleOptCallBackInf {
    void onUpgrade(SGResult result);

    void onCreate(SGResult result);
}
