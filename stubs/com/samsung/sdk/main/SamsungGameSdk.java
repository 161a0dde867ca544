package com.samsung.sdk.main;

import android.app.Activity;

import cn.kkk.sdk.api.LoginCallBack;
import com.samsung.interfaces.callback.IPayResultCallback;

import standin.StandIn;

/**
 * Stand-in for the Samsung game SDK (not the real SDK). Init needs an app id and the app's pay key,
 * with which pay results are signed; sign-in answers 0 with StandIn's account, 1 without one; pay
 * answers 0 with a signed result only when StandIn says paid, else 4.
 */
public class SamsungGameSdk {
    private static String payKey;
    private static String uid;

    public static boolean init(Activity activity, int appId, String key) {
        StandIn.record("samsung.init " + appId);
        payKey = key;
        return appId > 0 && key != null && !key.isEmpty();
    }

    public static void login(Activity activity, LoginCallBack callback) {
        StandIn.record("samsung.login");
        uid = null;
        if (!StandIn.signedIn()) {
            callback.callback(1, null, null, null, "login failed");
            return;
        }
        uid = StandIn.digest("samsung" + StandIn.account);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        callback.callback(0, uid, time, StandIn.digest(uid + time), "login success");
    }

    public static void startPay(Activity activity, int appId, String orderId, int amount, String productName,
            String userId, String cpPrivateInfo, IPayResultCallback callback) {
        StandIn.record("samsung.startPay " + orderId + " " + amount);
        if (uid == null || !uid.equals(userId) || !StandIn.paid) {
            callback.onPayResult(4, null, "not paid");
            return;
        }
        String data = "appid=" + appId + "&cporderid=" + orderId + "&money=" + amount + "&result=0";
        callback.onPayResult(0, data + "&sign=" + StandIn.digest(data + payKey), "paid");
    }
}
