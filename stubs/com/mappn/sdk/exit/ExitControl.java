package com.mappn.sdk.exit;

import android.app.Activity;

import standin.StandIn;

/** Stand-in for the Gfan SDK (not the real SDK): the exit prompt answers whether the player quits. */
public class ExitControl {
    public interface Listener {
        void exit(boolean quit);
    }

    public static void exit(Activity activity, Listener listener) {
        StandIn.record("gfan.exit");
        listener.exit(StandIn.exitQuit);
    }
}
