package com.zqhy.sdk.callback;

/** Stand-in for the Zqhy SDK (not the real SDK): the answer to a sign-in. */
public interface LoginCallBack {
    void onLoginSuccess(String uid, String token);

    void onLoginFailure(String msg);
}
