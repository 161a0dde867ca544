package cn.welmefen.common.impl;

import com.qq5sdk.api.LoginCallBack;

import cn.welmefen.common.util.MetaDataUtil;

import org.json.JSONObject;

/**
 * Channel for the qq5 SDK. The listeners in this package read its callback and loginListener
 * fields.
 */
public class QQ5Channel extends BaseChannel {

    public QQ5Channel(MetaDataUtil metaDataUtil) {
        super(metaDataUtil);
    }

    /**
     * Inner class, so it can use the channel's sdkConfig, context and callback.
     */
    class LoginListener2 implements LoginCallBack {

        @Override public void success(String userId, String userName, String token) {
            JSONObject tokenJsonObj = new JSONObject();
            // If filling the JSON fails, the game still receives the partly filled object.
            try {
                String appid = "" + sdkConfig.getAppId(context);
                tokenJsonObj.put("appid", appid);
                tokenJsonObj.put("userid", userId);
                tokenJsonObj.put("token", token);
            } catch (Exception ignore) {
            }
            callback.onLoginSuccess(userId, userName, tokenJsonObj, null, null);
        }

        /**
         * Both login failure and leaving the login screen report onLoginFailed(-1).
         */
        @Override public void failed(String s) {
            callback.onLoginFailed(-1);
        }

        @Override public void exit() {
            callback.onLoginFailed(-1);
        }
    }

    public static void parseMediaSdkCfg(String config) {
        BaseChannel.parseMediaSdkCfg(config);
    }

    public static void callYSDKForum() {
        BaseChannel.callYSDKForum();
    }
}
