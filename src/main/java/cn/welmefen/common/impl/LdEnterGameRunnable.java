/*
 * Reports the player's current role to the SDK's enterGame call from its own thread. run prepares
 * a Looper and copies the uid from the owning LdChannel. It copies the server, role, level and
 * party fields from SdkExtendData into an LdGameInfo and passes it with the stored Activity. It
 * then loops on that thread.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.os.Looper;

import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.util.Logger;

import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.EntryCallback;

class LdEnterGameRunnable implements Runnable {
    final LdChannel owner;
    final SdkExtendData extendData;
    final Activity activity;

    LdEnterGameRunnable(LdChannel channel, SdkExtendData data, Activity activity) {
        owner = channel;
        extendData = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looper.prepare throws if this thread already has a Looper, so run must be started on a
        // thread without one.
        Looper.prepare();
        LdGameInfo gameInfo = new LdGameInfo();
        gameInfo.uid = owner.getUid();
        gameInfo.serverId = extendData.getServceId();
        gameInfo.serverName = extendData.getServceName();
        gameInfo.roleId = extendData.getRoleId();
        gameInfo.roleName = extendData.getRoleName();
        gameInfo.roleType = extendData.getProfession();
        gameInfo.level = extendData.getRoleLevel();
        gameInfo.money = "";
        gameInfo.partyName = extendData.getPartyname();

        LdSdkManger.getInstance().enterGame(activity, gameInfo, new EntryCallback() {
            @Override
            public void callback(int code, String msg) {
                // The entry result is only logged; nothing is forwarded to the channel's callback.
                Logger.log("code = " + code + " msg = " + msg);
            }
        });
        // Looper.loop blocks until the looper is quit, so run does not return after enterGame is
        // issued.
        Looper.loop();
    }
}
