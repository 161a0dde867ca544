package com.xiaomi.channel.commonutils.logger;

/** Stand-in for the Xiaomi push SDK's logger (not the real SDK): where the game SDK stand-in logs. */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String msg);

    void log(String msg, Throwable throwable);
}
