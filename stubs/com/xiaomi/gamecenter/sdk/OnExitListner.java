package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game SDK (not the real SDK): the exit prompt's answer, 10001 quit. */
public interface OnExitListner {
    void onExit(int code);
}
