package com.weibo.game.sdk.callback;

/** Stand-in for the Weibo game SDK (not the real SDK): the answer to one call, a code and a result. */
public interface SinaGameCallBack {
    void onResult(int code, Object result);
}
