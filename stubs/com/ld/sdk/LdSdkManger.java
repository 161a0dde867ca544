package com.ld.sdk;

import android.app.Activity;

import com.ld.sdk.account.api.EntryCallback;

import standin.StandIn;

/**
 * Stand-in for the LD SDK (not the real SDK). Each call answers code 0 when it worked: init needs an
 * app id; sign-in gives the uid of StandIn's account (code 1 without one); pay answers 0 only when
 * StandIn says paid; the exit prompt answers 0 when the player quits.
 */
public class LdSdkManger {
    private static final LdSdkManger INSTANCE = new LdSdkManger();
    private String uid;

    public static LdSdkManger getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, int appId, EntryCallback callback) {
        StandIn.record("ld.init " + appId);
        callback.callback(appId > 0 ? 0 : 1, "init");
    }

    public void login(Activity activity, EntryCallback callback) {
        StandIn.record("ld.login");
        uid = StandIn.signedIn() ? "ld" + StandIn.digest(StandIn.account) : null;
        callback.callback(uid == null ? 1 : 0, uid);
    }

    public void pay(Activity activity, String orderId, int amount, EntryCallback callback) {
        StandIn.record("ld.pay " + orderId + " " + amount);
        callback.callback(uid != null && StandIn.paid ? 0 : 1, orderId);
    }

    public void enterGame(Activity activity, LdGameInfo info, EntryCallback callback) {
        StandIn.record("ld.enterGame " + info.uid + " " + info.serverId + " " + info.roleId + " " + info.roleName
                + " " + info.level);
        callback.callback(uid != null && uid.equals(info.uid) ? 0 : 1, info.roleId);
    }

    public void exit(Activity activity, EntryCallback callback) {
        StandIn.record("ld.exit");
        callback.callback(StandIn.exitQuit ? 0 : 1, "exit");
    }
}
