package com.qq5sdk.api;

/** Stand-in for the QQ5 SDK (not the real SDK): the result of a level update. */
public interface UpdateLevelCallBack {
    void success();

    void failed(String msg);
}
