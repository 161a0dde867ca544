package com.ylwl.supersdk.callback;

/** Stand-in for the YL super SDK (not the real SDK): the player quits at the exit prompt. */
public interface YLExitCallBack {
    void onExit();
}
