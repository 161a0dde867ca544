package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

import java.util.ArrayList;

import standin.StandIn;

/**
 * Stand-in for the Xiaomi game SDK (not the real SDK). Init logs through the push logger, answers -1
 * without an app key, and shows a splash that ends a second later (UI thread clock); sign-in gives
 * StandIn's account (-1 without one) and a session made from it; a signed-in player gets the login
 * bonus; pay answers 0 only when StandIn says paid (-18004 unpaid, -18003 signed out); the exit
 * prompt answers 10001 to quit, 10002 to stay.
 */
public class MiGameSdk {
    private static String uid;
    private static String session;

    public static void init(Activity activity, String appId, String appKey, OnInitProcessListener listener,
            LoggerInterface logger) {
        StandIn.record("mi.init " + appId);
        logger.setTag("mi");
        logger.log("init " + appId);
        listener.finishInitProcess(new ArrayList<String>(), appKey.isEmpty() ? -1 : 0);
        new Handler(Looper.getMainLooper()).postDelayed(listener::onMiSplashEnd, 1000);
    }

    public static void login(Activity activity, OnLoginProcessListener listener) {
        StandIn.record("mi.login");
        if (!StandIn.signedIn()) {
            session = null;
            listener.finishLoginProcess(-1, null, null, null);
            return;
        }
        uid = "mi" + StandIn.digest(StandIn.account);
        session = StandIn.digest(uid + System.nanoTime());
        listener.finishLoginProcess(0, uid, StandIn.account, session);
    }

    public static void checkBonus(Activity activity, RewardListener listener) {
        StandIn.record("mi.checkBonus " + uid);
        if (session == null) {
            listener.onError(-1);
        } else {
            listener.onSuccess(uid, StandIn.digest(session), true);
        }
    }

    public static void pay(Activity activity, String orderId, int amount, OnPayProcessListener listener) {
        StandIn.record("mi.pay " + orderId + " " + amount);
        listener.finishPayProcess(session == null ? -18003 : StandIn.paid ? 0 : -18004);
    }

    public static void exit(Activity activity, OnExitListner listener) {
        StandIn.record("mi.exit");
        listener.onExit(StandIn.exitQuit ? 10001 : 10002);
    }
}
