/*
 * Stands in for the Oppo game center SDK by answering every call through its callback before
 * returning, with no screens. The real SDK shows its own sign-in and payment screens and answers
 * later, so code that expects the callback to run only after doLogin or doPay has returned will
 * see a different order here.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

/**
 * Stand-in for the Oppo game center SDK (not the real SDK). Sign-in gives StandIn's account (fails
 * without one); the token and ssoid are made from it; pay succeeds only when StandIn says paid; the
 * exit prompt quits when StandIn's player chooses to quit.
 */
public class GameCenterSDK {
    private static GameCenterSDK sInstance;
    private final String appKey;
    private String token;
    private String ssoid;

    private GameCenterSDK(String appKey) {
        this.appKey = appKey;
    }

    public static void init(String appKey, Context context) {
        StandIn.record("oppo.init " + appKey);
        sInstance = new GameCenterSDK(appKey);
    }

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    public void doLogin(Activity activity, ApiCallback callback) {
        StandIn.record("oppo.doLogin");
        if (!StandIn.signedIn()) {
            token = null;
            callback.onFailure("login failed", 1004);
            return;
        }
        ssoid = StandIn.digest(StandIn.account + appKey);
        token = StandIn.digest(ssoid + System.nanoTime());
        callback.onSuccess("login success");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        try {
            callback.onSuccess(new JSONObject().put("token", token).put("ssoid", ssoid).toString());
        } catch (JSONException e) {
            callback.onFailure(e.getMessage(), 1003);
        }
    }

    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        if (token == null || !token.equals(param.token)) {
            callback.onFailure("invalid token", 1005);
            return;
        }
        try {
            callback.onSuccess(new JSONObject().put("userName", StandIn.account).put("channel", 1)
                    .put("adId", "ad" + ssoid).toString());
        } catch (JSONException e) {
            callback.onFailure(e.getMessage(), 1003);
        }
    }

    public void doPay(Activity activity, PayInfo payInfo, ApiCallback callback) {
        StandIn.record("oppo.doPay " + payInfo.orderId + " " + payInfo.amount);
        if (token != null && StandIn.paid) {
            callback.onSuccess("pay success");
        } else {
            callback.onFailure("not paid", 1004);
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        StandIn.record("oppo.onExit");
        if (StandIn.exitQuit) {
            callback.exitGame();
        }
    }

    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        StandIn.record("oppo.report " + param.roleId + " " + param.roleName + " " + param.roleLevel + " " + param.realmId);
        callback.onSuccess("report success");
    }

    public void doGetVIPGrade(ApiCallback callback) {
        if (token == null) {
            callback.onFailure("not logged in", 1005);
        } else {
            callback.onSuccess(String.valueOf(Integer.parseInt(ssoid, 16) % 10));
        }
    }

    public void doGetForumUrl(ApiCallback callback) {
        StandIn.record("oppo.forum");
        callback.onSuccess("https://forum.invalid/" + appKey);
    }
}
