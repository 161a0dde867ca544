/*
 * Adapts QQ5Sdk to the BaseChannel interface. Each game call is forwarded to QQ5Sdk with a
 * listener that maps the result back through the channel's inherited callback, which init passes
 * to BaseChannel.init. Init completion reaches the game only when the splash is dismissed. Logout
 * switches accounts, and SwitchAccountListener then logs in again with the shared login listener.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import com.qq5sdk.api.LoginCallBack;
import com.qq5sdk.api.QQ5Sdk;

import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.MetaDataUtil;

import org.json.JSONObject;

public class QQ5Channel extends BaseChannel {
    /**
     * One instance serves both first login and the relogin after an account switch;
     * SwitchAccountListener recreates it if the field is null.
     */
    LoginListener2 loginListener = new LoginListener2();

    public QQ5Channel(MetaDataUtil metaDataUtil) {
        super(metaDataUtil);
    }

    /**
     * Inner class, so it can use the channel's gameHelper, context and callback.
     */
    class LoginListener2 implements LoginCallBack {

        /**
         * The token JSON holds the gameHelper app id as a string, plus userid and token. If
         * building it throws, the partly filled object is still passed to onLoginSuccess.
         */
        @Override public void success(String userId, String userName, String token) {
            JSONObject tokenJsonObj = new JSONObject();
            try {
                String appid = "" + gameHelper.getAppId(context);
                tokenJsonObj.put("appid", appid);
                tokenJsonObj.put("userid", userId);
                tokenJsonObj.put("token", token);
            } catch (Exception ignore) {
            }
            callback.onLoginSuccess(userId, userName, tokenJsonObj, null, null);
        }

        @Override public void failed(String msg) {
            callback.onLoginFailed(-1);
        }

        /**
         * Leaving the login screen is reported the same as a failure, with code -1.
         */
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

    @Override
    public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
        super.init(activity, sdkInitInfo, callback);
        // The empty-string concatenation passes the app id as a String. Init success is reported
        // by SplashDismissListener, not here.
        QQ5Sdk.getInstance().init(activity, "" + gameHelper.getAppId(activity), gameHelper.getAppKey(activity),
                new SplashDismissListener(this, callback));
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        // Passes true here, while SwitchAccountListener passes false on relogin.
        QQ5Sdk.getInstance().login(activity, loginListener, true);
    }

    @Override
    public void logout(Activity activity, SdkLoginInfo info) {
        // Does not call onLogoutResult; after the switch finishes, SwitchAccountListener reopens
        // login.
        QQ5Sdk.getInstance().switchAccount(activity, new SwitchAccountListener(this, activity));
    }

    @Override
    public void pay(Activity activity, SdkChargeInfo info) {
        QQ5Sdk.getInstance().pay(activity, info.getOrderId(), info.getAmount(), info.getProductName(),
                new PayListener(this));
    }

    @Override
    public boolean exit(Activity activity) {
        QQ5Sdk.getInstance().exit(activity, new ExitListener(this));
        // Returns true in every case; the result reaches the game only through ExitListener.
        return true;
    }

    @Override
    public void onEnterGame(Activity activity, SdkExtendData data) {
        // Starts a new thread on each call, and EnterGameTask keeps that thread looping after its
        // call.
        new Thread(new EnterGameTask(this, data)).start();
    }

    @Override
    public void onLevelUp(Activity activity, SdkExtendData data) {
        // Calls QQ5Sdk on the caller's thread, unlike enter-game. UpdateLevelListener ignores the
        // result.
        QQ5Sdk.getInstance().updateLevel(data.getRoleId(), data.getRoleLevel(), new UpdateLevelListener(this));
    }

    @Override
    public String getChannelName() {
        return "qq5";
    }
}
