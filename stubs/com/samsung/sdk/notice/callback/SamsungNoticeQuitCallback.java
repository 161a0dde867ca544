package com.samsung.sdk.notice.callback;

/** Stand-in for the Samsung notice SDK (not the real SDK): the quit notice's answer. */
public interface SamsungNoticeQuitCallback {
    void noticeQuitCallBack(int code, String msg);
}
