/*
 * Keeps the latest sign-in's uid, session and game id in statics; doPay pays only when token_id
 * equals that session, cp_order_sign is non-empty and StandIn.paid is set.
 */
package cn.nubia.nbgame.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import cn.nubia.nbgame.sdk.entities.AppInfo;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;
import standin.StandIn;

/**
 * Stand-in for the Nubia game SDK (not the real SDK). Init needs an app id and key; sign-in gives
 * StandIn's account (fails with 1 without one); pay answers 0 only when StandIn says paid, else 1.
 */
public class GameSdk {
    private static String uid;
    private static String sessionId;
    private static String gameId;

    public static void initSdk(Context context, AppInfo appInfo, CallbackListener<Bundle> listener) {
        boolean valid = appInfo.getAppId() > 0 && appInfo.getAppKey() != null && !appInfo.getAppKey().isEmpty();
        StandIn.record("nubia.initSdk " + appInfo.getAppId());
        listener.callback(valid ? 0 : 2, new Bundle());
    }

    public static void openLoginActivity(Activity activity, CallbackListener<Bundle> listener) {
        StandIn.record("nubia.login");
        if (!StandIn.signedIn()) {
            listener.callback(1, new Bundle());
            return;
        }
        gameId = StandIn.account;
        uid = "nb" + StandIn.digest(gameId);
        sessionId = StandIn.digest(uid + System.nanoTime());
        listener.callback(0, new Bundle());
    }

    public static String getLoginUid() {
        return uid;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getLoginGameId() {
        return gameId;
    }

    public static String getNickName() {
        return gameId;
    }

    public static void doPay(Activity activity, Map<String, String> params, CallbackListener listener) {
        StandIn.record("nubia.doPay " + params.get("cp_order_id") + " " + params.get("amount"));
        boolean valid = sessionId != null && sessionId.equals(params.get("token_id"))
                && params.get("cp_order_sign") != null && !params.get("cp_order_sign").isEmpty();
        listener.callback(valid && StandIn.paid ? 0 : 1, null);
    }
}
