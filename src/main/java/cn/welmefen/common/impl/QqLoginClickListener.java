/*
 * Handles a click on the QQ login button. It hides the dialog, then reuses or drops an existing
 * authorized login, switches the channel's login type to qq and starts platform selection. It
 * shares loginDialogShowing and the login dialog with the other login listeners.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.view.View;

import cn.kkk.tools.AppUtils;

import com.tencent.ysdk.api.YSDKApi;

import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.ToastUtil;

class QqLoginClickListener implements View.OnClickListener {
    private final YsdkWandouChannel channel;
    private final Activity activity;

    QqLoginClickListener(YsdkWandouChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.channel.loginDialogShowing = false;
        YsdkWandouChannel.getLoginDialog(this.channel).hide();

        // An authorized login that is already qq is reused through autoLogin, and the click ends
        // here. One of another type is cancelled and its ticket cleared first.
        if (YsdkWandouChannel.hasAuthorizedLogin(this.channel)) {
            if (this.channel.userInfo.loginType.equals("qq")) {
                YsdkWandouChannel.getLoginDialog(this.channel).autoLogin();
                Logger.log("已经授权自动登录，取消qq事件，通知登录");
                return;
            } else {
                YsdkWandouChannel.getLoginDialog(this.channel).cancelAutoLogin();
                Logger.log("取消自动登录，清除票据");
                YsdkWandouChannel.clearLoginTicket(this.channel);
            }
        }

        // Switching from another type logs out of YSDK and passes true to setPlatformLogin. With
        // no type set yet, or when it is already qq, false is passed.
        if (YsdkWandouChannel.getLoginType(this.channel) != null && !YsdkWandouChannel.getLoginType(this.channel).equals("qq")) {
            YSDKApi.logout();
            YsdkWandouChannel.setLoginType(this.channel, "qq");
            YsdkWandouChannel.setPlatformLogin(this.channel, 0, true);
        } else {
            YsdkWandouChannel.setPlatformLogin(this.channel, 0, false);
        }

        this.channel.onPlatformSelected("qq");


        // Selection has already happened above, so a missing QQ app only adds a toast.
        if (!AppUtils.isPackageInstalled(this.activity, "com.tencent.mobileqq")){
            ToastUtil.showToast(this.activity, "未安装QQ");
        }
    }
}
