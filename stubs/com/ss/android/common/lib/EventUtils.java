package com.ss.android.common.lib;

import standin.StandIn;

/** Stand-in for the toutiao AppLog SDK (not the real SDK): records the register event. */
public class EventUtils {
    public static void setRegister(String method, boolean success) {
        StandIn.record("toutiao.register " + method + " " + success);
    }
}
