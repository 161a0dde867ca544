/*
 * Handles the message codes posted to the channel's handler. Code 1 shows the login dialog, 100
 * opens the login window, 200 sends registration analytics for a new user (is_reg_user 1), and
 * 9000/9001 report pay success (0) or failure (-2). The work runs on the thread whose Looper this
 * handler was bound to. loginDialogShowing is the flag it shares with the click, cancel and poll
 * listeners.
 */
package cn.welmefen.common.impl;

import android.os.Handler;
import android.os.Message;

import cn.welmefen.common.entry.CommonBackLoginInfo;
import cn.welmefen.common.util.GdtActionDispatcher;
import cn.welmefen.common.util.Logger;

import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.lib.EventUtils;

class LoginHandler extends Handler {
    private final YsdkWandouChannel channel;

    LoginHandler(YsdkWandouChannel channel) {
        this.channel = channel;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The flag stops the dialog being shown twice when several code-1 messages arrive,
                // as happens when the retry thread in OnLoginNotify sends up to ten.
                if (YsdkWandouChannel.getLoginDialog(this.channel) != null && !this.channel.loginDialogShowing) {
                    YsdkWandouChannel.getLoginDialog(this.channel).show();
                    Logger.log("登录窗口弹出");
                    this.channel.loginDialogShowing = true;
                }
                break;
            case 100:
                YsdkWandouChannel.openLoginWindow(this.channel, this.channel.context);
                break;
            case 200:
                Logger.log("登陆验签完成回调,is_reg_user = " + CommonBackLoginInfo.getInstance().is_reg_user);
                if(CommonBackLoginInfo.getInstance().is_reg_user == 1) {

                    // The two trackers exclude each other. The GDT register action is dispatched
                    // only when applog register tracking is off, GDT is enabled and its event list
                    // contains register.
                    if(YsdkWandouChannel.isRegisterTracked(this.channel)){
                        Logger.log("--------头条埋点注册事件--------");
                        Logger.log("--------头条埋点login_type : "+ YsdkWandouChannel.getLoginType(this.channel)+" --------");
                        EventUtils.setRegister(YsdkWandouChannel.getLoginType(this.channel), true);
                        Logger.log("--------头条埋点设置\u2f64户唯一标识--------");
                        TeaAgent.setUserUniqueID(this.channel.userInfo.openid);
                    }else if (YsdkWandouChannel.isGdtEnabled(this.channel)&&YsdkWandouChannel.getGdtEvents(this.channel).contains("register")) {
                        // 添加gdt注册事件回调
                        Logger.log("------GDT注册事件------");
                        GdtActionDispatcher.dispatchGdtAction(this.channel.context, 3000, null);
                    }
                }
                break;
            case 9000:
                this.channel.sdkCallback.onPayResult(0);
                break;
            case 9001:
                this.channel.sdkCallback.onPayResult(-2);
                break;
            default:
                break;
        }
    }
}
