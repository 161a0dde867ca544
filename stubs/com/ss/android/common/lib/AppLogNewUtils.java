package com.ss.android.common.lib;

import org.json.JSONObject;

import standin.StandIn;

/** Stand-in for the toutiao AppLog SDK (not the real SDK): records each analytics event. */
public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        StandIn.record("toutiao.event " + event + " " + params);
    }
}
