package com.ylwl.supersdk.callback;

/** Stand-in for the YL super SDK (not the real SDK): a switch of account in the floating window, or a logout. */
public interface YLLogoutCallBack {
    void onSwitch();

    void onLogout();
}
