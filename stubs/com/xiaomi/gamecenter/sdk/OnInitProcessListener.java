package com.xiaomi.gamecenter.sdk;

import java.util.List;

/** Stand-in for the Xiaomi game SDK (not the real SDK): init's result and the end of its splash. */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> notificationList, int code);

    void onMiSplashEnd();
}
