package com.sogou.gamecenter.sdk.bean;

/** Stand-in for the Sogou game center SDK (not the real SDK): the signed-in user. */
public class UserInfo {
    private final long userId;
    private final String nickName;
    private final String sessionKey;

    public UserInfo(long userId, String nickName, String sessionKey) {
        this.userId = userId;
        this.nickName = nickName;
        this.sessionKey = sessionKey;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
