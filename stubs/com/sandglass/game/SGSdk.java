/*
 * Stands in for the sandglass game SDK by answering login through the listener set with
 * setUserListener before login returns, with no sign-in screen. The real SDK shows its own sign-in
 * screen and answers later. login also throws a NullPointerException here when no listener has
 * been set.
 */
package com.sandglass.game;

import android.app.Activity;
import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.interf.SGExitCallbackInf;
import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.interf.SGUpdateCallBackInf;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGResult;
import com.sandglass.game.model.UpdateInfo;

import java.util.Map;

import standin.StandIn;

/**
 * Stand-in for the sandglass (3K) game SDK (not the real SDK). Init fails without an app key; sign-in
 * gives StandIn's account (fails without one) as login data made from it; the update server knows no
 * newer build; pay succeeds only when StandIn says paid; the exit prompt answers onExit only when
 * StandIn's player quits; role reports succeed for a signed-in player.
 */
public class SGSdk {
    private static SGUserListenerInf userListener;
    private static String uid;

    public static void init(Activity activity, String appId, String appKey, SGCommonResult result) {
        StandIn.record("sandglass.init " + appId);
        result.onComplete(new SGResult(!appKey.isEmpty(), appId), new Bundle());
    }

    public static void setUserListener(SGUserListenerInf listener) {
        userListener = listener;
    }

    public static void checkUpdate(Activity activity, SGUpdateCallBackInf callback) {
        callback.onResult(new UpdateInfo(null));
    }

    public static void login(Activity activity) {
        StandIn.record("sandglass.login");
        uid = StandIn.signedIn() ? "sg" + StandIn.digest(StandIn.account) : null;
        userListener.onLogin(new SGResult(uid != null, uid == null ? "login failed"
                : "{\"uid\":\"" + uid + "\",\"token\":\"" + StandIn.digest(uid + System.nanoTime()) + "\"}"));
    }

    public static void logout(Activity activity) {
        StandIn.record("sandglass.logout");
        uid = null;
        userListener.onLogout(new SGResult(true, ""));
    }

    public static void pay(Activity activity, String orderId, int amount, String productName,
            SGPayCallBackInf callback) {
        StandIn.record("sandglass.pay " + orderId + " " + amount);
        callback.onPay(new SGResult(uid != null && StandIn.paid, productName));
    }

    public static void exit(Activity activity, SGExitCallbackInf callback) {
        StandIn.record("sandglass.exit");
        if (StandIn.exitQuit) {
            callback.onExit();
        }
    }

    public static void createRole(Activity activity, Map<String, String> role, SGRoleOptCallBackInf callback) {
        callback.onCreate(report("createRole", role));
    }

    public static void upgradeRole(Activity activity, Map<String, String> role, SGRoleOptCallBackInf callback) {
        callback.onUpgrade(report("upgradeRole", role));
    }

    public static void enterGame(Activity activity, Map<String, String> role, SGReportDataBackInf callback) {
        callback.onCallBack(report("enterGame", role));
    }

    private static SGResult report(String call, Map<String, String> role) {
        StandIn.record("sandglass." + call + " " + role.get("roleId") + " " + role.get("roleName") + " "
                + role.get("roleLevel") + " " + role.get("serverId"));
        return new SGResult(uid != null, call);
    }

    public static void onPause(Activity activity, SGCommonResult result) {
        result.onComplete(new SGResult(true, "pause"), new Bundle());
    }

    public static void onDestroy(Activity activity, SGCommonResult result) {
        StandIn.record("sandglass.destroy");
        result.onComplete(new SGResult(true, "destroy"), new Bundle());
    }
}
