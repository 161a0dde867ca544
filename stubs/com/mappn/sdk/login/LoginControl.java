package com.mappn.sdk.login;

import android.app.Activity;

import standin.StandIn;

/** Stand-in for the Gfan SDK (not the real SDK): sign-in gives the uid of StandIn's account, else null. */
public class LoginControl {
    public interface Listener {
        void onComplete(String uid);
    }

    public static String uid;

    public static void login(Activity activity, Listener listener) {
        StandIn.record("gfan.login");
        uid = StandIn.signedIn() ? "gfan" + StandIn.digest(StandIn.account) : null;
        listener.onComplete(uid);
    }
}
