package com.tencent.ysdk.module.bugly;

/** Stand-in for Tencent's YSDK (not the real SDK): extra text and data for a crash report. */
public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
