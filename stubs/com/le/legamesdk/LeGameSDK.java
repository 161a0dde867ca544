package com.le.legamesdk;

import android.app.Activity;

import standin.StandIn;

/**
 * Stand-in for the Le game SDK (not the real SDK). Init needs an app id; sign-in gives the uid of
 * StandIn's account ("FAILED" without one); pay answers "SUCCESS" only when StandIn says paid; the
 * exit prompt confirms when the player quits.
 */
public class LeGameSDK {
    public interface LoginCallback {
        void onLoginResult(String status, String uid);
    }

    public interface PayCallback {
        void onPayResult(String status, String errorMessage);
    }

    public interface ExitCallback {
        void onSdkExitConfirmed();

        void onSdkExitCanceled();
    }

    private static String uid;

    public static boolean init(Activity activity, int appId) {
        StandIn.record("le.init " + appId);
        return appId > 0;
    }

    public static void login(Activity activity, LoginCallback callback) {
        StandIn.record("le.login");
        uid = StandIn.signedIn() ? "le" + StandIn.digest(StandIn.account) : null;
        callback.onLoginResult(uid == null ? "FAILED" : "SUCCESS", uid);
    }

    public static void pay(Activity activity, String orderId, int amount, PayCallback callback) {
        StandIn.record("le.pay " + orderId + " " + amount);
        if (uid != null && StandIn.paid) {
            callback.onPayResult("SUCCESS", "");
        } else {
            callback.onPayResult(uid == null ? "FAILED" : "CANCEL", "not paid");
        }
    }

    public static void exit(Activity activity, ExitCallback callback) {
        StandIn.record("le.exit");
        if (StandIn.exitQuit) {
            callback.onSdkExitConfirmed();
        } else {
            callback.onSdkExitCanceled();
        }
    }
}
