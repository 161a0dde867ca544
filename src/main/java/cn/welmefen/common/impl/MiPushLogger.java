package cn.welmefen.common.impl;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class MiPushLogger implements LoggerInterface {
    final MiChannel owner;

    MiPushLogger(MiChannel channel) {
        owner = channel;
    }

    @Override
    public void setTag(String s) {

    }

    @Override
    public void log(String s) {
        Log.d("commonsdk", "mi push log : " + s);
    }

    @Override
    public void log(String s, Throwable throwable) {
        Log.d("commonsdk", "mi push log : " + s, throwable);
    }
}
