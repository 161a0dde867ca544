package com.ylwl.supersdk.api;

import android.app.Activity;
import android.text.TextUtils;

import com.ylwl.supersdk.callback.YLAuthCallBack;
import com.ylwl.supersdk.callback.YLExitCallBack;
import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.callback.YLLogoutCallBack;
import com.ylwl.supersdk.callback.YLPayCallBack;
import com.ylwl.supersdk.model.params.UserInfo;

import standin.StandIn;

/**
 * Stand-in for the YL super SDK (not the real SDK). Init authorises an app that has an app key;
 * sign-in gives StandIn's account a token (cancelled without one); a logout, or a switch in the
 * floating window (floatWindowSwitch), reaches the registered logout callback; pay succeeds only when
 * StandIn says paid; the exit prompt follows StandIn.
 */
public class YLSuperSDK {
    private static YLLogoutCallBack logoutCallBack;

    public static void init(Activity activity, String appId, String appKey, YLAuthCallBack callBack) {
        StandIn.record("yl.init " + appId);
        if (TextUtils.isEmpty(appKey)) {
            callBack.onAuthFailed();
        } else {
            callBack.onAuthSuccess();
        }
    }

    public static void registerLogoutCallBack(YLLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static void login(Activity activity, YLLoginCallBack callBack) {
        StandIn.record("yl.login");
        if (StandIn.signedIn()) {
            callBack.onLoginSuccess(new UserInfo(StandIn.account, StandIn.digest(StandIn.account + System.nanoTime())));
        } else {
            callBack.onLoginCanceled();
        }
    }

    public static void logout(Activity activity) {
        StandIn.record("yl.logout");
        logoutCallBack.onLogout();
    }

    /** The player switches account in the SDK's floating window. */
    public static void floatWindowSwitch() {
        logoutCallBack.onSwitch();
    }

    public static void pay(Activity activity, String orderId, int fen, String productName, YLPayCallBack callBack) {
        StandIn.record("yl.pay " + orderId + " " + fen);
        if (StandIn.paid) {
            callBack.onPaySuccess();
        } else {
            callBack.onPayCancel();
        }
    }

    public static void exit(Activity activity, YLExitCallBack callBack) {
        StandIn.record("yl.exit");
        if (StandIn.exitQuit) {
            callBack.onExit();
        }
    }

    public static void setUserGameRole(Activity activity, String roleName, String serverName, String gameRole,
            String roleId, int level) {
        StandIn.record("yl.role " + roleId + " " + roleName + " " + level + " " + serverName);
    }
}
