package com.samsung.interfaces.callback;

/** Stand-in for the Samsung pay SDK (not the real SDK): a payment's answer, code 0 when paid. */
public interface IPayResultCallback {
    void onPayResult(int resultCode, String signvalue, String resultInfo);
}
