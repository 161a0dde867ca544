package com.weibo.game.sdk;

import android.app.Activity;
import android.os.Handler;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

import standin.StandIn;

/**
 * Stand-in for the Weibo game SDK (not the real SDK). Each call answers 0 when it starts, then: sign-in
 * 1 with StandIn's account, 2 without one; pay 1 only when StandIn says paid, else 3 (cancelled); the
 * exit prompt 1 to quit, 3 to keep playing; the role upload answers 1 (2 when no one is signed in) on
 * a Handler of the calling thread, which must have a looper.
 */
public class WeiboGameSDKAPI {
    private static String appKey;
    private static SinaUser user;

    public static void init(Activity activity) {
        StandIn.record("sina.init");
        appKey = StandIn.digest(activity.getPackageName());
    }

    public static void login(Activity activity, SinaGameCallBack callback) {
        StandIn.record("sina.login");
        callback.onResult(0, "login");
        user = null;
        if (!StandIn.signedIn()) {
            callback.onResult(2, "no account");
            return;
        }
        String suid = StandIn.digest("sina" + StandIn.account);
        user = new SinaUser(suid, StandIn.account, appKey, StandIn.digest(suid + appKey),
                StandIn.digest(suid + System.nanoTime()));
        callback.onResult(1, user);
    }

    public static void logout(Activity activity) {
        StandIn.record("sina.logout");
        user = null;
    }

    public static void pay(Activity activity, int amount, String subject, String body, String extra,
            SinaGameCallBack callback) {
        StandIn.record("sina.pay " + amount + " " + extra);
        callback.onResult(0, subject);
        callback.onResult(user != null && StandIn.paid ? 1 : 3, subject);
    }

    public static void exit(Activity activity, SinaGameCallBack callback) {
        StandIn.record("sina.exit");
        callback.onResult(StandIn.exitQuit ? 1 : 3, "exit");
    }

    public static void uploadRoleData(Activity activity, String type, String serverId, String roleId,
            String roleName, String roleLevel, SinaGameCallBack callback) {
        StandIn.record("sina.uploadRoleData " + type + " " + roleId + " " + roleName + " " + roleLevel + " " + serverId);
        final int code = user == null ? 2 : 1;
        new Handler().post(() -> callback.onResult(code, type));
    }
}
