/*
 * Turns the Zqhy login result into SdkCallback2 calls. On success it registers a re-login callback
 * built on itself. It then reports the uid as both id and name, with the token wrapped in a JSON
 * object as "token". A failure is reported as a cancel with -1 and the SDK's message.
 */
package cn.welmefen.common.impl;

import cn.welmefen.common.api.SdkCallback2;

import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.platform.ZqhyPlatform;

import java.util.Collections;

import org.json.JSONObject;

class ZqhyLoginCallback implements LoginCallBack {
    final SdkCallback2 callback;

    ZqhyLoginCallback(SdkCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginSuccess(String uid, String token) {
        ZqhyPlatform.registerReLoginCallBack(new ZqhyReLoginCallback(this));
        callback.onLoginSuccess(uid, uid, new JSONObject(Collections.singletonMap("token", token)), null, null);
    }

    @Override
    public void onLoginFailure(String msg) {
        callback.onLoginCancel(msg, -1);
    }
}
