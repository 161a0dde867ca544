package com.iqiyi.sdk.platform;

import android.app.Activity;

import com.iqiyi.sdk.listener.LoginListener;
import com.iqiyi.sdk.listener.PayListener;

import standin.StandIn;

/**
 * Stand-in for the iQiyi SDK (not the real SDK). Sign-in answers with a uid and a signed timestamp
 * made from StandIn's account, or code 1 and no user without one; a change of account logs out first
 * and is cancelled without an account; pay answers 0 only when StandIn says paid; the exit prompt
 * tells the game to exit only when the player quits.
 */
public class GamePlatform {
    private static final GamePlatform INSTANCE = new GamePlatform();
    private LoginListener loginListener;
    private PayListener payListener;
    private String uid;

    public static GamePlatform getInstance() {
        return INSTANCE;
    }

    public void initPlatform(Activity activity, LoginListener loginListener, PayListener payListener) {
        StandIn.record("iqiyi.init");
        this.loginListener = loginListener;
        this.payListener = payListener;
    }

    public void login(Activity activity) {
        StandIn.record("iqiyi.login");
        if (!signIn()) {
            loginListener.loginResult(1, null);
        }
    }

    public void changeAccount(Activity activity) {
        StandIn.record("iqiyi.changeAccount");
        loginListener.logout();
        if (!signIn()) {
            loginListener.changeAccountCancle();
        }
    }

    private boolean signIn() {
        uid = StandIn.signedIn() ? "qy" + StandIn.digest(StandIn.account) : null;
        if (uid != null) {
            GameUser user = new GameUser();
            user.uid = uid;
            user.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            user.sign = StandIn.digest(uid + user.timestamp);
            loginListener.loginResult(0, user);
        }
        return uid != null;
    }

    public void initSliderBar(Activity activity) {
        StandIn.record("iqiyi.initSliderBar");
    }

    public void createRole(Activity activity, String serverId) {
        StandIn.record("iqiyi.createRole " + serverId);
    }

    public void enterGame(Activity activity, String serverId) {
        StandIn.record("iqiyi.enterGame " + serverId);
    }

    public void pay(Activity activity, String orderId, int amount) {
        StandIn.record("iqiyi.pay " + orderId + " " + amount);
        payListener.paymentResult(uid != null && StandIn.paid ? 0 : 1);
    }

    public void exit(Activity activity) {
        StandIn.record("iqiyi.exit");
        if (StandIn.exitQuit) {
            loginListener.exitGame();
        }
    }
}
