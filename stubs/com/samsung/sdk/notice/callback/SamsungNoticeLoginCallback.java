package com.samsung.sdk.notice.callback;

/** Stand-in for the Samsung notice SDK (not the real SDK): the login notice was closed. */
public interface SamsungNoticeLoginCallback {
    void noticeLoginCallBack(int code, String msg);
}
