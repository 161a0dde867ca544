package com.nearme.game.sdk.callback;

/** Stand-in for the Oppo game center SDK (not the real SDK). */
public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
