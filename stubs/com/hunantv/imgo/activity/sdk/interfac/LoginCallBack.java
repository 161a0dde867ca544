package com.hunantv.imgo.activity.sdk.interfac;

/** Stand-in for the imgo SDK (not the real SDK): the answer to a sign-in, code 0 with the uid. */
public interface LoginCallBack {
    void loginResult(int code, String uid);
}
