package com.zqhy.sdk.callback;

/** Stand-in for the Zqhy SDK (not the real SDK): the answer to a role data refresh. */
public interface GameDataReFreshCallBack {
    void reFreshOk();

    void reFreshFailure(String msg);
}
