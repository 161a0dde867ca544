package com.tencent.ysdk.module.user;

/** Stand-in for Tencent's YSDK (not the real SDK): sign-in, wake-up and friend query results. */
public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(UserRelationRet ret);
}
