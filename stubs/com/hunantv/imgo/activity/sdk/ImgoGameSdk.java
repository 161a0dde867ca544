package com.hunantv.imgo.activity.sdk;

import android.app.Activity;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.interfac.LoginCallBack;
import com.hunantv.imgo.activity.sdk.interfac.PayCallBack;

import standin.StandIn;

/**
 * Stand-in for the imgo SDK (not the real SDK). Init needs an app id; sign-in gives the uid of
 * StandIn's account (code 1 without one); pay fails before a sign-in, succeeds only when StandIn says
 * paid and is cancelled otherwise.
 */
public class ImgoGameSdk {
    private static String uid;

    public static boolean init(Activity activity, int appId) {
        StandIn.record("imgo.init " + appId);
        return appId > 0;
    }

    public static void login(Activity activity, LoginCallBack callback) {
        StandIn.record("imgo.login");
        uid = StandIn.signedIn() ? "imgo" + StandIn.digest(StandIn.account) : null;
        callback.loginResult(uid == null ? 1 : 0, uid);
    }

    public static void pay(Activity activity, String orderId, int amount, PayCallBack callback) {
        StandIn.record("imgo.pay " + orderId + " " + amount);
        if (uid == null) {
            callback.payFailed(1, "not logged in");
        } else if (StandIn.paid) {
            callback.paySuccess(new OrderInfo(orderId));
        } else {
            callback.cancel();
        }
    }
}
