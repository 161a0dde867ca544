/*
 * Handles the two outcomes of a GdtOrderPoller poll for the channel: success reports the login,
 * and cancel switches the user and resets the login dialog.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.welmefen.common.util.GdtOrderPoller;
import cn.welmefen.common.util.Logger;

class LoginPollCallback implements GdtOrderPoller.PollCallback {
    private final YsdkWandouChannel channel;
    private final Activity activity;

    LoginPollCallback(YsdkWandouChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        this.channel.loginDialogShowing = false;
        Logger.log("自动登录发送登录回调");
        // Success is reported only once an openid exists; without one, only the dialog flag is
        // cleared and nothing is sent.
        if (null != this.channel.userInfo && !TextUtils.isEmpty(this.channel.userInfo.openid)) {
            Logger.log("自动登录发送登录回调");
            YsdkWandouChannel.notifyLoginSuccess(this.channel);
        }
    }

    @Override
    public void onCancel() {
        Logger.log("login dialog onSwitchUser");
        this.channel.switchUser(this.activity);
        YsdkWandouChannel.getLoginDialog(this.channel).resetLogin();
    }
}
