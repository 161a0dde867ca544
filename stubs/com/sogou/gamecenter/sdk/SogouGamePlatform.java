package com.sogou.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

import standin.StandIn;

/**
 * Stand-in for the Sogou game center SDK (not the real SDK). Init needs a game id and an app key;
 * signing in and changing user give StandIn's account and fail without one; pay succeeds only when
 * StandIn says paid; exit completes only when StandIn's player quits. switchFromFloatMenu() is the
 * player's tap on the switch-user button of the floating menu (tests call it).
 */
public class SogouGamePlatform {
    private static final SogouGamePlatform instance = new SogouGamePlatform();
    private SwitchUserListener floatMenuListener;
    private UserInfo user;

    public static SogouGamePlatform getInstance() {
        return instance;
    }

    public void init(Context context, int gid, String appKey, InitCallbackListener listener) {
        StandIn.record("sogou.init " + gid);
        if (gid > 0 && appKey != null && !appKey.isEmpty()) {
            listener.initSuccess();
        } else {
            listener.initFail(-1, "no game id or app key");
        }
    }

    public void setSwitchUserListener(SwitchUserListener listener) {
        floatMenuListener = listener;
    }

    private boolean signIn() {
        user = null;
        if (StandIn.signedIn()) {
            long userId = Long.parseLong(StandIn.digest("sogou" + StandIn.account), 16);
            user = new UserInfo(userId, StandIn.account, StandIn.digest(userId + "" + System.nanoTime()));
        }
        return user != null;
    }

    public void login(Activity activity, LoginCallbackListener listener) {
        StandIn.record("sogou.login");
        if (signIn()) {
            listener.loginSuccess(0, user);
        } else {
            listener.loginFail(-1, "no account");
        }
    }

    public void switchUser(Activity activity, SwitchUserListener listener) {
        StandIn.record("sogou.switchUser");
        switched(listener);
    }

    public void switchFromFloatMenu() {
        StandIn.record("sogou.floatMenu.switchUser");
        switched(floatMenuListener);
    }

    private void switched(SwitchUserListener listener) {
        if (signIn()) {
            listener.switchSuccess(0, user);
        } else {
            listener.switchFail(-1, "no account");
        }
    }

    public void pay(Activity activity, String orderId, int amount, String productName, String appData,
            PayCallbackListener listener) {
        StandIn.record("sogou.pay " + orderId + " " + amount);
        if (user != null && StandIn.paid) {
            listener.paySuccess(orderId, appData);
        } else {
            listener.payFail(-1, "not paid", appData);
        }
    }

    public void exit(OnExitListener listener) {
        StandIn.record("sogou.exit");
        if (StandIn.exitQuit) {
            listener.onCompleted();
        }
    }
}
