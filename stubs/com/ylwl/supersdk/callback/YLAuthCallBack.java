package com.ylwl.supersdk.callback;

/** Stand-in for the YL super SDK (not the real SDK): the app's authorisation at init. */
public interface YLAuthCallBack {
    void onAuthSuccess();

    void onAuthFailed();
}
