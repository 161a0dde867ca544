package com.zqhy.sdk.callback;

/** Stand-in for the Zqhy SDK (not the real SDK): the answer to the exit prompt. */
public interface ExitCallBack {
    void onExit();

    void onContinueGame();

    void onCancel();
}
