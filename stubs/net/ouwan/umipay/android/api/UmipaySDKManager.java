package net.ouwan.umipay.android.api;

import android.app.Activity;

import standin.StandIn;

/**
 * Stand-in for the ouwan umipay SDK (not the real SDK). Init fails without an app key; sign-in gives
 * StandIn's account (status 1 without one) as an open id, its timestamp and a sign made from them;
 * pay answers 2 only when StandIn says paid, else 1; the exit dialog answers 4 to quit, 1 to stay.
 */
public class UmipaySDKManager {
    private static AccountCallbackListener accountListener;
    private static String appKey;
    private static GameUserInfo user;

    public static boolean initSDK(Activity activity, String appId, String key, AccountCallbackListener listener) {
        StandIn.record("umipay.init " + appId);
        appKey = key;
        accountListener = listener;
        return !key.isEmpty();
    }

    public static void showLoginView(Activity activity) {
        StandIn.record("umipay.login");
        user = null;
        if (StandIn.signedIn()) {
            String openId = "um" + StandIn.digest(StandIn.account);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            user = new GameUserInfo(openId, timestamp, StandIn.digest(openId + timestamp + appKey));
        }
        accountListener.onLogin(user == null ? 1 : 0, user);
    }

    public static void logoutAccount(Activity activity) {
        StandIn.record("umipay.logout");
        user = null;
        accountListener.onLogout(0, null);
    }

    public static void pay(Activity activity, String orderId, int amount, String productName,
            PayCallbackListener listener) {
        StandIn.record("umipay.pay " + orderId + " " + amount);
        listener.onPay(user != null && StandIn.paid ? 2 : 1);
    }

    public static void showExitDialog(Activity activity, ExitDialogCallbackListener listener) {
        StandIn.record("umipay.exit");
        listener.onExit(StandIn.exitQuit ? 4 : 1);
    }

    public static void setGameRolerInfo(Activity activity, int type, GameRolerInfo info) {
        StandIn.record("umipay.role " + type + " " + info);
    }
}
