package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

/** Stand-in for the Sogou game center SDK (not the real SDK): the answer to a sign-in. */
public interface LoginCallbackListener {
    void loginSuccess(int code, UserInfo userInfo);

    void loginFail(int code, String msg);
}
