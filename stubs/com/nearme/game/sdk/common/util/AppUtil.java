package com.nearme.game.sdk.common.util;

import android.app.Activity;

import standin.StandIn;

/** Stand-in for the Oppo game center SDK (not the real SDK): ends the game's activity. */
public class AppUtil {
    public static void exitGameProcess(Activity activity) {
        StandIn.record("oppo.exitGameProcess");
        activity.finish();
    }
}
