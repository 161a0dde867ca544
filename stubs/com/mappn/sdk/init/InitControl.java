package com.mappn.sdk.init;

import android.app.Activity;

import standin.StandIn;

/** Stand-in for the Gfan SDK (not the real SDK): init completes when it has an app id. */
public class InitControl {
    public interface Listener {
        void onComplete();
    }

    public static void init(Activity activity, int appId, Listener listener) {
        StandIn.record("gfan.init " + appId);
        if (appId > 0) {
            listener.onComplete();
        }
    }
}
