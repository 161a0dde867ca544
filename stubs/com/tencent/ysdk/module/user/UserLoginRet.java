package com.tencent.ysdk.module.user;

/**
 * Stand-in for Tencent's YSDK (not the real SDK): a sign-in ticket. flag 0 and ret 0 is signed in;
 * platform 1 is QQ, 2 WeChat.
 */
public class UserLoginRet {
    public int flag;
    public int ret;
    public int platform;
    public String open_id;
    public String pf;
    public String pf_key;
    public String accessToken;
    public String payToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }
}
