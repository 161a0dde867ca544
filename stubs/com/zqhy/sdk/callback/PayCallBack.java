package com.zqhy.sdk.callback;

/** Stand-in for the Zqhy SDK (not the real SDK): the answer to a pay. */
public interface PayCallBack {
    void onPaySuccess(String msg);

    void onPayFailure(String msg);

    void onPayCancel();
}
