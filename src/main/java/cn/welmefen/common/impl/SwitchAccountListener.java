/*
 * When QQ5Sdk finishes an account switch, logs in again on the saved activity with the channel's
 * shared login listener. If that field is null, a new one is created first.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import com.qq5sdk.api.QQ5Sdk;
import com.qq5sdk.api.SwitchAccountCallBack;

class SwitchAccountListener implements SwitchAccountCallBack {

    final QQ5Channel channel;
    final Activity activity;

    SwitchAccountListener(QQ5Channel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override public void finish() {
        if (channel.loginListener == null) {
            channel.loginListener = channel.new LoginListener2();
        }
        QQ5Sdk.getInstance().login(activity, channel.loginListener, false);
    }
}
