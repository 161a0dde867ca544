package com.tencent.stat;

import android.content.Context;

import java.util.Arrays;

import standin.StandIn;

/** Stand-in for Tencent's app statistics SDK (not the real SDK): records each custom event. */
public class StatService {
    public static void trackCustomBeginEvent(Context context, String event, String... args) {
        StandIn.record("mta.begin " + event + " " + Arrays.toString(args));
    }

    public static void trackCustomEvent(Context context, String event, String... args) {
        StandIn.record("mta.event " + event + " " + Arrays.toString(args));
    }
}
