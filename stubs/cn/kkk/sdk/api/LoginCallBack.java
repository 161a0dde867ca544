package cn.kkk.sdk.api;

/** Stand-in for the kkk account SDK (not the real SDK): a sign-in's answer, code 0 when signed in. */
public interface LoginCallBack {
    void callback(int code, String uid, String time, String sign, String msg);
}
