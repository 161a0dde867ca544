/*
 * Adapts the push library's LoggerInterface to Android Log.d under the tag commonsdk, prefixing
 * each message and passing any Throwable through. setTag does nothing, so the tag stays fixed.
 */
package cn.welmefen.common.impl;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class MiPushLogger implements LoggerInterface {
    final MiChannel owner;

    MiPushLogger(MiChannel channel) {
        owner = channel;
    }

    @Override
    public void setTag(String tag) {

    }

    @Override
    public void log(String msg) {
        Log.d("commonsdk", "mi push log : " + msg);
    }

    @Override
    public void log(String msg, Throwable throwable) {
        Log.d("commonsdk", "mi push log : " + msg, throwable);
    }
}
