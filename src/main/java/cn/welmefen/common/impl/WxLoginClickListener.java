/*
 * Handles a click on the WeChat login button. It follows the QQ listener with type wx and platform
 * index 1: it hides the dialog, reuses or drops an authorized login, switches the login type and
 * starts platform selection.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.view.View;

import com.tencent.ysdk.api.YSDKApi;

import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.ToastUtil;

class WxLoginClickListener implements View.OnClickListener {
    private final YsdkWandouChannel channel;
    private final Activity activity;

    WxLoginClickListener(YsdkWandouChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.channel.loginDialogShowing = false;
        YsdkWandouChannel.getLoginDialog(this.channel).hide();

        // An authorized wx login is reused, and the click ends here. Any other authorized type is
        // cancelled and its ticket cleared, so the new platform starts from no ticket.
        if (YsdkWandouChannel.hasAuthorizedLogin(this.channel)) {
            if (this.channel.userInfo.loginType.equals("wx")) {
                YsdkWandouChannel.getLoginDialog(this.channel).autoLogin();
                Logger.log("已经授权自动登录，取消wx事件，通知登录");
                return;
            } else {
                YsdkWandouChannel.getLoginDialog(this.channel).cancelAutoLogin();
                Logger.log("取消自动登录，清除票据");
                YsdkWandouChannel.clearLoginTicket(this.channel);
            }
        }


        if (YsdkWandouChannel.getLoginType(this.channel) != null && !YsdkWandouChannel.getLoginType(this.channel).equals("wx")) {
            YSDKApi.logout();
            YsdkWandouChannel.setLoginType(this.channel, "wx");
            YsdkWandouChannel.setPlatformLogin(this.channel, 1, true);
        } else {
            YsdkWandouChannel.setPlatformLogin(this.channel, 1, false);
        }

        this.channel.onPlatformSelected("wx");


        // Selection has already happened above, so a missing WeChat app only shows a toast saying
        // QR-code login is used.
        if (!YsdkWandouChannel.isWxInstalled()){
            ToastUtil.showToast(this.activity, "未安装微信,进行微信扫码登陆");
        }
    }
}
