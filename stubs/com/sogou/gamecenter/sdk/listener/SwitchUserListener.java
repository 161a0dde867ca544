package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

/** Stand-in for the Sogou game center SDK (not the real SDK): the answer to a change of user. */
public interface SwitchUserListener {
    void switchSuccess(int code, UserInfo userInfo);

    void switchFail(int code, String msg);
}
