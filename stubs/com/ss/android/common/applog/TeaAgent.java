package com.ss.android.common.applog;

import standin.StandIn;

/** Stand-in for the toutiao AppLog SDK (not the real SDK): records the user id it is given. */
public class TeaAgent {
    public static void setUserUniqueID(String id) {
        StandIn.record("toutiao.userUniqueID " + id);
    }
}
