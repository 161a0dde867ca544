package com.weibo.game.sdk.callback;

/** Stand-in for the Weibo game SDK (not the real SDK): the signed-in user. */
public class SinaUser {
    private final String suid;
    private final String userName;
    private final String appKey;
    private final String deviceId;
    private final String token;

    public SinaUser(String suid, String userName, String appKey, String deviceId, String token) {
        this.suid = suid;
        this.userName = userName;
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.token = token;
    }

    public String getSuid() {
        return suid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }
}
