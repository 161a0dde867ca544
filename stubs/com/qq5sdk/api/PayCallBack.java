package com.qq5sdk.api;

/** Stand-in for the QQ5 SDK (not the real SDK): the pay result. */
public interface PayCallBack {
    void failed(String msg);

    void success(String orderId);

    void cancel();
}
