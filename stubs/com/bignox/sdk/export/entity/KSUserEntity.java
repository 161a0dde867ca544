package com.bignox.sdk.export.entity;

/** Stand-in for the Nox SDK (not the real SDK): the signed-in user. */
public class KSUserEntity {
    private final String uid;
    private final String accessToken;

    public KSUserEntity(String uid, String accessToken) {
        this.uid = uid;
        this.accessToken = accessToken;
    }

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
