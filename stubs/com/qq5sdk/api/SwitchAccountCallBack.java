package com.qq5sdk.api;

/** Stand-in for the QQ5 SDK (not the real SDK): the account switch is done. */
public interface SwitchAccountCallBack {
    void finish();
}
