package com.ylwl.supersdk.callback;

import com.ylwl.supersdk.model.params.UserInfo;

/** Stand-in for the YL super SDK (not the real SDK): the sign-in result. */
public interface YLLoginCallBack {
    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed();

    void onLoginCanceled();
}
