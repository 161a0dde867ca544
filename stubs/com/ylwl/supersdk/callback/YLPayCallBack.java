package com.ylwl.supersdk.callback;

/** Stand-in for the YL super SDK (not the real SDK): the pay result. */
public interface YLPayCallBack {
    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();

    void onPayChecking();
}
