package com.qq5sdk.api;

/** Stand-in for the QQ5 SDK (not the real SDK): the result of entering the game. */
public interface EnterGameCallBack {
    void success();

    void failed(String msg);
}
