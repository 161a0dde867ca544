package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game SDK (not the real SDK): sign-in's result, 0 signed in. */
public interface OnLoginProcessListener {
    void finishLoginProcess(int code, String uid, String nickName, String session);
}
