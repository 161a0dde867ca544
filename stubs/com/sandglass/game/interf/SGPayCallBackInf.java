package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

/** Stand-in for the sandglass SDK (not the real SDK): pay's result. */
public interface SGPayCallBackInf {
    void onPay(SGResult result);
}
