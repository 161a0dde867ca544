package com.sogou.gamecenter.sdk.listener;

/** Stand-in for the Sogou game center SDK (not the real SDK): the answer to init. */
public interface InitCallbackListener {
    void initSuccess();

    void initFail(int code, String msg);
}
