package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (not the real SDK): a pay result, code "0" when paid. */
public interface VivoPayCallback {
    void onVivoPayResult(String orderNumber, boolean paid, String code);
}
