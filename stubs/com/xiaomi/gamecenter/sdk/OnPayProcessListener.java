package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game SDK (not the real SDK): pay's result, 0 paid. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
