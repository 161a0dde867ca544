package com.qq5sdk.api;

/** Stand-in for the QQ5 SDK (not the real SDK): the splash screen of init has gone. */
public interface SplashDismissCallBack {
    void onDismiss();
}
