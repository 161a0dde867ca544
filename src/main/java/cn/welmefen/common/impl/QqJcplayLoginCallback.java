/*
 * Turns YL login results into calls on the owning QqJcplaySdk's callback. On success it stores the
 * user name on the sdk and reports it with an extra JSON of pid and token. Both a failure and a
 * cancel report -1.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.model.params.UserInfo;

import cn.welmefen.common.util.Logger;

import org.json.JSONObject;

class QqJcplayLoginCallback implements YLLoginCallBack {
    final QqJcplaySdk sdk;
    final Activity activity;

    QqJcplayLoginCallback(QqJcplaySdk sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        Logger.log("onLoginSuccess");
        // Stored first because the success call below reads the name back from the sdk.
        QqJcplaySdk.setUserName(sdk, userInfo.getUserName());
        JSONObject extra = new JSONObject();
        try {
            extra.put("pid", QqJcplaySdk.getGameHelper(sdk).getPid(activity));
            extra.put("token", userInfo.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user name fills both of the first two arguments. If building extra threw, the
        // exception was only printed and success is still reported with whatever extra holds.
        sdk.callback.onLoginSuccess(QqJcplaySdk.getUserName(sdk), QqJcplaySdk.getUserName(sdk), extra, null, null);
    }

    @Override
    public void onLoginFailed() { // 登录失败
        sdk.callback.onLoginFailed(-1);
    }

    @Override
    public void onLoginCanceled() { // 登录取消
        sdk.callback.onLoginFailed(-1);
    }
}
