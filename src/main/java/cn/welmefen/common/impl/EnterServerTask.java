/*
 * Reports the enter-server action through ChannelManager on the running thread. A Looper is
 * prepared first, then loop keeps the thread processing its message queue.
 */
package cn.welmefen.common.impl;

import android.os.Looper;

import cn.welmefen.common.entry.SdkExtendData;

import com.qdazzle.commonsdk.GAME_ACTION;

class EnterServerTask implements Runnable {

    final SdkExtendData extendData;
    final ChannelManager manager;

    EnterServerTask(ChannelManager channelManager, SdkExtendData extendData) {
        manager = channelManager;
        this.extendData = extendData;
    }

    @Override public void run() {
        Looper.prepare();
        ChannelManager.reportGameAction(manager, extendData, GAME_ACTION.ENTER_SERVER);
        Looper.loop();
    }
}
