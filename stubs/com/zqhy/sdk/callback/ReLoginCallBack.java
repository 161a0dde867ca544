package com.zqhy.sdk.callback;

/** Stand-in for the Zqhy SDK (not the real SDK): told when the player must sign in again. */
public interface ReLoginCallBack {
    void onReLogin();
}
