package com.qdazzle.commonsdk;

import android.app.Activity;
import android.os.Bundle;

import com.webus.sdk.utils.USListener;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

/**
 * Stand-in for the qdazzle common SDK (not the real SDK). It answers through the ICommonCallback of
 * init, by event type: init 100, or 101 without an app key; login 115 for StandIn's account, 113
 * (cancelled) without one, 111 before a good init; 5001 the real-name state; 2001 server selection,
 * open to accounts seen before; switch 120, or 121 when no one is signed in; exit 142 or 143 by
 * StandIn's choice, 144 (the game's own prompt) when no one is signed in; 4000 the pay limit. Accounts
 * starting with "guest" have no real name, those starting with "minor" are minors: both may not pay.
 */
public class QCentroSDK {
    private static final QCentroSDK instance = new QCentroSDK();
    private static final Set<String> seen = new HashSet<>();
    private ICommonCallback callback;
    private boolean inited;
    private String appKey;
    private String account;

    public static QCentroSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, String appKey, ICommonCallback callback, USListener connected, USListener ready) {
        StandIn.record("qdazzle.init " + appKey);
        this.callback = callback;
        this.appKey = appKey;
        inited = !appKey.isEmpty();
        account = null;
        if (inited) {
            connected.qdServiceCallFunc();
            ready.qdServiceCallFunc();
        }
        callback.commonCallFunc(inited ? 100 : 101, inited ? 0 : -1, "", null);
    }

    public void login(Activity activity) {
        StandIn.record("qdazzle.login");
        if (!inited || !StandIn.signedIn()) {
            callback.commonCallFunc(inited ? 113 : 111, -1, "", null);
            return;
        }
        account = StandIn.account;
        Bundle user = new Bundle();
        String uid = StandIn.digest(account + appKey);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        user.putString("uid", uid);
        user.putString("sdk_uid", account);
        user.putString("comsdk_time", time);
        user.putString("comsdk_token", StandIn.digest(uid + time));
        callback.commonCallFunc(115, 0, "", user);
        Bundle server = new Bundle();
        server.putString("canselect", seen.add(account) ? "0" : "1");
        callback.commonCallFunc(2001, 0, "", server);
    }

    /** "0" no real name, "1" adult, "2" minor. */
    private String userType() {
        return account.startsWith("guest") ? "0" : account.startsWith("minor") ? "2" : "1";
    }

    public void checkAntiStatus() {
        StandIn.record("qdazzle.checkAntiStatus");
        if (account == null) {
            return;
        }
        Bundle state = new Bundle();
        String limited = userType().equals("1") ? "0" : "1";
        try {
            state.putString("user_type", userType());
            state.putString("datatocp", new JSONObject().put("anti_exp_switch", limited)
                    .put("anti_item_switch", limited).put("anti_tips_switch", limited).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.commonCallFunc(5001, 0, "", state);
    }

    public void openRealView() {
        StandIn.record("qdazzle.openRealView");
    }

    /** The float ball's switch, also asked for by the game. */
    public void switchAccount() {
        StandIn.record("qdazzle.switchAccount");
        callback.commonCallFunc(account == null ? 121 : 120, 0, "", null);
    }

    public void logout() {
        StandIn.record("qdazzle.logout");
        account = null;
    }

    /** Answers the pay through result: 0 paid, -2 not. */
    public void pay(Activity activity, String orderId, int amount, ICommonCallback result) {
        StandIn.record("qdazzle.pay " + orderId + " " + amount);
        boolean limited = account != null && !userType().equals("1");
        if (limited) {
            Bundle limit = new Bundle();
            limit.putString("type", userType());
            limit.putString("pay_msg", userType().equals("0") ? "请先完成实名认证" : "未成年人不能充值");
            callback.commonCallFunc(4000, 0, "", limit);
        }
        result.commonCallFunc(0, account != null && !limited && StandIn.paid ? 0 : -2, "", null);
    }

    public void reportGameAction(GAME_ACTION action, String roleId, String roleName, String level, String serverId) {
        StandIn.record("qdazzle." + action + " " + roleId + " " + roleName + " " + level + " " + serverId);
    }

    public void exit(Activity activity) {
        StandIn.record("qdazzle.exit");
        callback.commonCallFunc(account == null ? 144 : StandIn.exitQuit ? 142 : 143, 0, "", null);
    }

    public void exitGame() {
        StandIn.record("qdazzle.exitGame");
    }
}
