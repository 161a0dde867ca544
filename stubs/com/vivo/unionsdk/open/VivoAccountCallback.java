package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (not the real SDK): sign-in results. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
