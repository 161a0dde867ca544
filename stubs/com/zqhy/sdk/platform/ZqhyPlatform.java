package com.zqhy.sdk.platform;

import android.app.Activity;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;

import standin.StandIn;

/**
 * Stand-in for the Zqhy SDK (not the real SDK). Init needs an app id; sign-in gives the uid of
 * StandIn's account and a token made from it (fails without one); a logout asks the game through the
 * re-login callback to sign in again; pay succeeds only when StandIn says paid; the exit prompt
 * quits or continues as StandIn's player chooses; role data refreshes only for a signed-in player.
 */
public class ZqhyPlatform {
    private static String uid;
    private static ReLoginCallBack reLogin;

    public static boolean init(Activity activity, int appId) {
        StandIn.record("zqhy.init " + appId);
        return appId > 0;
    }

    public static void login(Activity activity, LoginCallBack callback) {
        StandIn.record("zqhy.login");
        if (!StandIn.signedIn()) {
            callback.onLoginFailure("login failed");
            return;
        }
        uid = "zqhy" + StandIn.digest(StandIn.account);
        callback.onLoginSuccess(uid, StandIn.digest(uid + System.nanoTime()));
    }

    public static void registerReLoginCallBack(ReLoginCallBack callback) {
        reLogin = callback;
    }

    public static void logout(Activity activity) {
        StandIn.record("zqhy.logout");
        uid = null;
        if (reLogin != null) {
            reLogin.onReLogin();
        }
    }

    public static void pay(Activity activity, String orderId, int amount, PayCallBack callback) {
        StandIn.record("zqhy.pay " + orderId + " " + amount);
        if (uid == null) {
            callback.onPayFailure("not logged in");
        } else if (StandIn.paid) {
            callback.onPaySuccess(orderId);
        } else {
            callback.onPayCancel();
        }
    }

    public static void exit(Activity activity, ExitCallBack callback) {
        StandIn.record("zqhy.exit");
        if (StandIn.exitQuit) {
            callback.onExit();
        } else {
            callback.onContinueGame();
        }
    }

    public static void refreshGameData(Activity activity, int type, String serverId, String roleId, String roleName,
            String level, GameDataReFreshCallBack callback) {
        StandIn.record("zqhy.refresh " + type + " " + serverId + " " + roleId + " " + roleName + " " + level);
        if (uid == null) {
            callback.reFreshFailure("not logged in");
        } else {
            callback.reFreshOk();
        }
    }
}
