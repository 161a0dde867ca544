package com.samsung.sdk.notice;

import android.app.Activity;

import com.samsung.sdk.notice.callback.SamsungNoticeLoginCallback;
import com.samsung.sdk.notice.callback.SamsungNoticeQuitCallback;

import standin.StandIn;

/**
 * Stand-in for the Samsung notice SDK (not the real SDK): the login notice answers 0 once read; the
 * quit notice answers 2 when StandIn's player quits, 1 to keep playing.
 */
public class SamsungNoticeSdk {
    public static void showLoginNotice(Activity activity, int appId, String params, SamsungNoticeLoginCallback callback) {
        StandIn.record("samsung.showLoginNotice " + appId);
        callback.noticeLoginCallBack(0, "read");
    }

    public static void showQuitNotice(Activity activity, int appId, String params, SamsungNoticeQuitCallback callback) {
        StandIn.record("samsung.showQuitNotice " + appId);
        callback.noticeQuitCallBack(StandIn.exitQuit ? 2 : 1, "quit");
    }
}
