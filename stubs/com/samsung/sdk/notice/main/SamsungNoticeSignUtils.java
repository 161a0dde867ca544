package com.samsung.sdk.notice.main;

import standin.StandIn;

/** Stand-in for the Samsung notice SDK (not the real SDK): the signed parameters of a notice. */
public class SamsungNoticeSignUtils {
    public static String getNoticeParams(int appId, String packageName, String appKey) {
        String params = "appid=" + appId + "&package=" + packageName;
        return params + "&sign=" + StandIn.digest(params + appKey);
    }
}
