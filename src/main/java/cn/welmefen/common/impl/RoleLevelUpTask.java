package cn.welmefen.common.impl;

import android.os.Looper;

import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.util.Logger;

import com.qdazzle.commonsdk.GAME_ACTION;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

/**
 * Reports a level up from a worker thread. The Looper is prepared before reporting, and loop then
 * blocks without returning.
 * For YsdkWandouChannel:
 * Sends the level-up event with the role level as an integer. Meant to run as a thread body.
 */
class RoleLevelUpTask implements Runnable {

    final SdkExtendData extendData;
    final ChannelManager manager;
    private final YsdkWandouChannel channel;
    private final SdkExtendData data;

    RoleLevelUpTask(ChannelManager channelManager, SdkExtendData extendData) {
        manager = channelManager;
        this.extendData = extendData;
        channel = null;
        data = null;
    }

    RoleLevelUpTask(YsdkWandouChannel channel, SdkExtendData data) {
        manager = null;
        extendData = null;
        this.channel = channel;
        this.data = data;
    }

    void reportGameAction() {
        Looper.prepare();
        ChannelManager.reportGameAction(manager, extendData, GAME_ACTION.ROLE_LEVEL_UP);
        Looper.loop();
    }

    @Override
    public void run() {
        if (manager != null) {
            reportGameAction();
            return;
        }
        // prepare gives this thread a message loop, and loop then blocks, so the thread keeps
        // running after the event is sent.
        Looper.prepare();
        Logger.log("--------头条埋点角色升级--------");
        JSONObject level = new JSONObject();
        try{
            // A level that does not parse as an integer throws here, so no event is sent, but the
            // loop still starts.
            level.put("level",Integer.parseInt(this.data.getRoleLevel()));
            AppLogNewUtils.onEventV3("update_level",level);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Looper.loop();
    }
}
