package com.sogou.gamecenter.sdk.listener;

/** Stand-in for the Sogou game center SDK (not the real SDK): the answer to a payment. */
public interface PayCallbackListener {
    void paySuccess(String orderId, String appData);

    void payFail(int code, String orderId, String appData);
}
