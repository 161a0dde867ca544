package com.bignox.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;
import com.bignox.sdk.export.listener.OnExitListener;
import com.bignox.sdk.export.listener.OnInitListener;
import com.bignox.sdk.export.listener.OnLoginListener;
import com.bignox.sdk.export.listener.OnLogoutListener;

import standin.StandIn;

/**
 * Stand-in for the Nox SDK (not the real SDK). Init is ready (1005) for an app with an app key;
 * sign-in gives StandIn's account a uid and token (1 without an account); a logout, or one in the
 * floating window (floatWindowLogout), answers 0; pay succeeds only when StandIn says paid; the exit
 * prompt follows StandIn, and is not shown (4102) to a player who is not signed in.
 */
public class NoxSDKPlatform {
    private static final NoxSDKPlatform instance = new NoxSDKPlatform();
    private OnLogoutListener logoutListener;
    private KSUserEntity user;

    public static NoxSDKPlatform getInstance() {
        return instance;
    }

    public void init(Activity activity, String appId, String appKey, OnInitListener listener) {
        StandIn.record("nox.init " + appId);
        user = null;
        listener.finish(new NoxEvent<>(TextUtils.isEmpty(appKey) ? 1004 : 1005, "init", new KSAppEntity()));
    }

    public void registerLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void login(Activity activity, OnLoginListener listener) {
        StandIn.record("nox.login");
        String uid = "nox" + StandIn.digest(StandIn.account);
        user = StandIn.signedIn() ? new KSUserEntity(uid, StandIn.digest(uid + System.nanoTime())) : null;
        listener.finish(new NoxEvent<>(user == null ? 1 : 0, "login", user));
    }

    public void logout(Activity activity, OnLogoutListener listener) {
        StandIn.record("nox.logout");
        user = null;
        listener.finish(new NoxEvent<>(0, "logout", null));
    }

    /** The player logs out in the SDK's floating window. */
    public static void floatWindowLogout() {
        instance.logout(null, instance.logoutListener);
    }

    public void pay(Activity activity, KSConsumeEntity order, OnConsumeListener listener) {
        StandIn.record("nox.pay " + order.orderId + " " + order.fen);
        listener.finish(new NoxEvent<>(StandIn.paid ? 0 : 1, "pay", order));
    }

    public void exit(Activity activity, OnExitListener listener) {
        StandIn.record("nox.exit");
        int status = user == null ? 4102 : StandIn.exitQuit ? 0 : 4101;
        listener.finish(new NoxEvent<>(status, "exit", new KSAppEntity()));
    }
}
