package com.galrodex.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Owns the API handler: a Handler on the main looper that every channel call is posted to, since
 * Unity calls from its own thread and the SDKs want the UI thread.
 */
public class DodSdkEngine {
    private static final DodSdkEngine sInstance = new DodSdkEngine();
    private static Handler sApiHandler;

    public static DodSdkEngine getInstance() {
        return sInstance;
    }

    public void start() {
        sApiHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getDodApiHandler() {
        return sApiHandler;
    }
}
