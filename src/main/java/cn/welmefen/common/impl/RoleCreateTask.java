/*
 * Sends a create_gamerole analytics event carrying the role id, and is run as a worker-thread
 * task.
 */
package cn.welmefen.common.impl;

import android.os.Looper;

import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.util.Logger;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

class RoleCreateTask implements Runnable {
    private final YsdkWandouChannel channel;
    private final SdkExtendData data;

    RoleCreateTask(YsdkWandouChannel channel, SdkExtendData data) {
        this.channel = channel;
        this.data = data;
    }

    @Override
    public void run() {
        // prepare gives this thread a message queue for code that needs a Looper here. loop then
        // keeps the thread serving that queue and does not return while the loop runs.
        Looper.prepare();
        Logger.log("--------头条埋点角色创建--------");
        JSONObject params = new JSONObject();
        try{
            params.put("gamerole_id",this.data.getRoleId());
            AppLogNewUtils.onEventV3("create_gamerole",params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Looper.loop();
    }
}
