package net.ouwan.umipay.android.api;

/** Stand-in for the ouwan umipay SDK (not the real SDK): pay's status, 2 paid. */
public interface PayCallbackListener {
    void onPay(int status);
}
