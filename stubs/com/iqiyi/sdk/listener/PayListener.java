package com.iqiyi.sdk.listener;

/** Stand-in for the iQiyi SDK (not the real SDK): the answer to a pay. */
public interface PayListener {
    void paymentResult(int code);

    void leavePlatform();
}
