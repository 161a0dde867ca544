/*
 * Sends the enter-game event with server and role data to QQ5Sdk on the running thread. A Looper
 * is prepared before the call, then loop keeps the thread processing messages. Both result
 * callbacks are empty, so the game gets no outcome.
 */
package cn.welmefen.common.impl;

import android.os.Looper;

import cn.welmefen.common.entry.SdkExtendData;

import com.qq5sdk.api.EnterGameCallBack;
import com.qq5sdk.api.QQ5Sdk;

class EnterGameTask implements Runnable {

    final QQ5Channel channel;
    final SdkExtendData extendData;

    EnterGameTask(QQ5Channel channel, SdkExtendData extendData) {
        this.channel = channel;
        this.extendData = extendData;
    }

    @Override public void run() {
        Looper.prepare();
        QQ5Sdk.getInstance()
              .enterGame(extendData.getServceId(), extendData.getServceName(),
                      extendData.getRoleId(), extendData.getRoleName(),
                      extendData.getRoleLevel(), new EnterGameCallBack() {
                  @Override public void success() {

                  }

                  @Override public void failed(String msg) {

                  }
              });
        Looper.loop();
    }
}
