package com.u8.sdk.platform;

import android.app.Activity;

import com.u8.sdk.PayParams;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.verify.UToken;

import standin.StandIn;

/**
 * Stand-in for the U8 SDK's platform (not the real SDK). Results go to the listener given to init:
 * init 1; sign-in 4 with StandIn's account, 5 without one; logout answers onLogout; pay 10 only when
 * StandIn says paid, else 11.
 */
public class U8Platform {
    private static final U8Platform instance = new U8Platform();
    private U8InitListener listener;
    private UToken token;

    public static U8Platform getInstance() {
        return instance;
    }

    public void init(Activity activity, U8InitListener listener) {
        StandIn.record("u8.init");
        this.listener = listener;
        listener.onInitResult(1, "init success");
    }

    public void login(Activity activity) {
        StandIn.record("u8.login");
        token = null;
        if (!StandIn.signedIn()) {
            listener.onLoginResult(5, null);
            return;
        }
        int userID = Integer.parseInt(StandIn.digest("u8" + StandIn.account), 16);
        token = new UToken(userID, StandIn.account, StandIn.digest(userID + "" + System.nanoTime()));
        listener.onLoginResult(4, token);
    }

    public void logout() {
        StandIn.record("u8.logout");
        token = null;
        listener.onLogout();
    }

    public void pay(Activity activity, PayParams params) {
        StandIn.record("u8.pay " + params.productId + " " + params.price);
        listener.onPayResult(token != null && StandIn.paid ? 10 : 11, "pay");
    }

    public void submitExtraData(UserExtraData data) {
        StandIn.record("u8.submitExtraData " + data.dataType + " " + data.roleID + " "
                + data.roleName + " " + data.roleLevel + " " + data.serverID);
    }
}
