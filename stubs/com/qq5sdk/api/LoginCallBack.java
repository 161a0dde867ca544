package com.qq5sdk.api;

/** Stand-in for the QQ5 SDK (not the real SDK): the sign-in result. */
public interface LoginCallBack {
    void success(String userId, String userName, String token);

    void failed(String msg);

    void exit();
}
