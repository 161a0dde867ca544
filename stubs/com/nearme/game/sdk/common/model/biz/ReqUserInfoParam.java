package com.nearme.game.sdk.common.model.biz;

/** Stand-in for the Oppo game center SDK (not the real SDK). */
public class ReqUserInfoParam {
    public final String token;
    public final String ssoid;

    public ReqUserInfoParam(String token, String ssoid) {
        this.token = token;
        this.ssoid = ssoid;
    }
}
