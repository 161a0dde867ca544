package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

/** Stand-in for the sandglass SDK (not the real SDK): the entered game report's result. */
public interface SGReportDataBackInf {
    void onCallBack(SGResult result);
}
