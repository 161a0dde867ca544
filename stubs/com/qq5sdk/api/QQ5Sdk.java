package com.qq5sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import standin.StandIn;

/**
 * Stand-in for the QQ5 SDK (not the real SDK). Init shows its splash, dismissed on the UI thread;
 * sign-in gives StandIn's account a user id and token (the player leaves without one); a switch signs
 * out; pay succeeds only when StandIn says paid; the exit prompt follows StandIn; role calls succeed.
 */
public class QQ5Sdk {
    private static final QQ5Sdk instance = new QQ5Sdk();

    public static QQ5Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String appId, String appKey, SplashDismissCallBack callBack) {
        StandIn.record("qq5.init " + appId);
        new Handler(Looper.getMainLooper()).post(callBack::onDismiss);
    }

    public void login(Activity activity, LoginCallBack callBack, boolean auto) {
        StandIn.record("qq5.login " + auto);
        if (StandIn.signedIn()) {
            String userId = "q5" + StandIn.digest(StandIn.account);
            callBack.success(userId, StandIn.account, StandIn.digest(userId + System.nanoTime()));
        } else {
            callBack.exit();
        }
    }

    public void switchAccount(Activity activity, SwitchAccountCallBack callBack) {
        StandIn.record("qq5.switchAccount");
        callBack.finish();
    }

    public void pay(Activity activity, String orderId, int fen, String productName, PayCallBack callBack) {
        StandIn.record("qq5.pay " + orderId + " " + fen);
        if (StandIn.paid) {
            callBack.success(orderId);
        } else {
            callBack.cancel();
        }
    }

    public void exit(Activity activity, ExitCallBack callBack) {
        StandIn.record("qq5.exit");
        if (StandIn.exitQuit) {
            callBack.exit();
        }
    }

    public void enterGame(String serverId, String serverName, String roleId, String roleName, String roleLevel,
            EnterGameCallBack callBack) {
        StandIn.record("qq5.enterGame " + serverId + " " + roleId + " " + roleName + " " + roleLevel);
        callBack.success();
    }

    public void updateLevel(String roleId, String roleLevel, UpdateLevelCallBack callBack) {
        StandIn.record("qq5.updateLevel " + roleId + " " + roleLevel);
        callBack.success();
    }
}
