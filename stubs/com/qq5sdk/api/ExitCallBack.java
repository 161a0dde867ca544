package com.qq5sdk.api;

/** Stand-in for the QQ5 SDK (not the real SDK): the player quits at the exit prompt. */
public interface ExitCallBack {
    void exit();
}
