package net.ouwan.umipay.android.api;

/** Stand-in for the ouwan umipay SDK (not the real SDK): sign-in and sign-out, status 0 done. */
public interface AccountCallbackListener {
    void onLogout(int status, Object obj);

    void onLogin(int status, GameUserInfo gameUserInfo);
}
