/*
 * Clears the shared dialog-showing flag when the login dialog is cancelled, so it can be shown
 * again, and reports the cancel with code 2.
 */
package cn.welmefen.common.impl;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    private final YsdkWandouChannel channel;

    LoginCancelListener(YsdkWandouChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.channel.loginDialogShowing = false;
        this.channel.sdkCallback.onLoginCancel("关闭登陆界面", 2);
    }
}
