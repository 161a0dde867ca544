package com.sogou.gamecenter.sdk.listener;

import android.content.Context;

/** Stand-in for the Sogou game center SDK (not the real SDK): told when the player quits. */
public abstract class OnExitListener {
    public OnExitListener(Context context) {
    }

    public abstract void onCompleted();
}
