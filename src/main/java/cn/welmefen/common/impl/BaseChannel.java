package cn.welmefen.common.impl;

import cn.welmefen.common.api.ChannelSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the QQ-family channels. Its static media (attribution) switches are set from the "media"
 * entry of SdkCfg.bytes and read by every channel: toutiao AppLog tracking, GDT, and the events GDT
 * gets.
 */
public abstract class BaseChannel implements ChannelSdk {
    static boolean toutiaoEnabled;
    static boolean gdtEnabled;
    static List<String> gdtEvents = new ArrayList<>();

    /** {"toutiao": 1, "gdt": 1, "gdt_events": ["register"]}; a missing or broken config turns all off. */
    public static void parseMediaSdkCfg(String config) {
        JSONObject media;
        try {
            media = new JSONObject(config);
        } catch (JSONException e) {
            media = new JSONObject();
        }
        toutiaoEnabled = media.optInt("toutiao") == 1;
        gdtEnabled = media.optInt("gdt") == 1;
        gdtEvents = new ArrayList<>();
        JSONArray events = media.optJSONArray("gdt_events");
        for (int i = 0; events != null && i < events.length(); i++) {
            gdtEvents.add(events.optString(i));
        }
    }
}
