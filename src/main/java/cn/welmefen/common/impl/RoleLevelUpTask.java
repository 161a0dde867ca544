package cn.welmefen.common.impl;

import android.os.Looper;

import cn.welmefen.common.entry.SdkExtendData;

import com.qdazzle.commonsdk.GAME_ACTION;

/**
 * Reports a level up from a worker thread. The Looper is prepared before reporting, and loop then
 * blocks without returning.
 */
class RoleLevelUpTask implements Runnable {

    final SdkExtendData extendData;
    final ChannelManager manager;

    RoleLevelUpTask(ChannelManager channelManager, SdkExtendData extendData) {
        manager = channelManager;
        this.extendData = extendData;
    }

    @Override public void run() {
        Looper.prepare();
        ChannelManager.reportGameAction(manager, extendData, GAME_ACTION.ROLE_LEVEL_UP);
        Looper.loop();
    }
}
