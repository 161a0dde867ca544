package com.galrodex.platform;

import android.app.Activity;

import cn.welmefen.common.util.MetaDataUtil;

/**
 * This build's platform settings, read from the manifest's meta-data: the channel name picks the
 * channel adapter, the channel id is what getChannelID answers.
 */
public class PlatformConfig {
    private static String sChannelName = "";
    private static String sChannelID = "0";

    public static void Init(Activity activity) {
        MetaDataUtil metaData = new MetaDataUtil();
        sChannelName = metaData.getString(activity, "DOD_CHANNEL_NAME");
        sChannelID = metaData.getString(activity, "DOD_CHANNEL_ID");
    }

    public static String getChannelName() {
        return sChannelName;
    }

    public static String getChannelID() {
        return sChannelID;
    }
}
