/*
 * Adapts the QCentroSDK singleton to ChannelSdk. init hands the SDK the app key from meta-data, a
 * CommonCallback and two Webus listeners, and the other calls pass straight to getSdk(). Most
 * state is static: callback, activity, uid, token, pay limit and anti-addiction. The last init
 * therefore wins for every instance, and the helper classes read and write that state through the
 * package-level accessors. Results reach the game only through the callback that init stores, so
 * init must come before pay.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.ToastUtil;

import com.qdazzle.commonsdk.GAME_ACTION;
import com.qdazzle.commonsdk.ICommonCallback;
import com.qdazzle.commonsdk.QCentroSDK;

/**
 * Channel on the qdazzle common SDK (QCentroSDK). The SDK answers through CommonCallback, which keeps
 * the login, pay-limit, real-name and server-selection state here; role reports run on their own
 * threads.
 */
public class ChannelManager implements ChannelSdk {
    /**
     * Set only by init; getCallback hands it to the helper classes.
     */
    private static SdkCallback2 callback;
    private static Activity activity;
    private static String uid;
    private static String userName;
    private static String comsdkTime;
    private static String comsdkToken;
    /**
     * Starts true, so the manager counts as logged out until setLoggedOut(false).
     */
    private static boolean loggedOut = true;
    /** The limit type and the message to show. */
    private static final String[] payLimitInfo = new String[2];
    /** Real name (-1 none, 0 minor, 1 adult), then the anti_exp, anti_item and anti_tips switches. */
    static final int[] antiAddictionState = new int[4];
    static boolean canSelectServer;
    static boolean webusReady;
    private boolean realNameViewOpened;
    private boolean switchingInGame;
    private SdkLoginInfo loginParams;
    /**
     * Bound to the main looper, so a toast posted from a worker thread still shows on the UI
     * thread. Message 1000 shows payLimitInfo[1]. Every other message is consumed and does
     * nothing.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000) {
                ToastUtil.show(activity, payLimitInfo[1]);
            }
            return true;
        }
    });

    @Override
    public void init(Activity activity, SdkInitInfo info, SdkCallback2 callback) {
        // Stored before the SDK's init, so any callback that arrives during init finds the
        // activity and callback set.
        ChannelManager.activity = activity;
        ChannelManager.callback = callback;
        getSdk().init(activity, info.getMetaDataUtil().getAppKey(activity), new CommonCallback(this),
                new WebusConnectListener(this), new WebusReadyListener(this));
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        ChannelManager.activity = activity;
        // Kept where getLoginParams hands it to the callback classes.
        loginParams = info;
        getSdk().login(activity);
    }

    /** A switch the game asked for: once the SDK has logged out, CommonCallback logs in again. */
    @Override
    public void logout(Activity activity, SdkLoginInfo info) {
        // Set before switchAccount, so the flag is already in place if the SDK answers at once.
        switchingInGame = true;
        getSdk().switchAccount();
    }

    @Override
    public void pay(Activity activity, SdkChargeInfo info) {
        // Only the order id and the amount in fen go to the SDK. The answer's code reaches
        // onPayResult unchanged (0 is success); type, msg and bundle are dropped.
        getSdk().pay(activity, info.getOrderId(), info.getAmount(),
                new ICommonCallback() {
                    @Override
                    public void commonCallFunc(int type, int code, String msg, Bundle bundle) {
                        callback.onPayResult(code);
                    }
                });
    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public boolean exit(Activity activity) {
        getSdk().exit(activity);
        // True: the SDK shows its own exit prompt, and the answer comes back through onExitResult.
        return true;
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onCreateRole(Activity activity, SdkExtendData data) {
        // Each role report runs on a new thread, off the UI thread. Nothing orders one report
        // against another.
        new Thread(new CreateRoleTask(this, data)).start();
    }

    @Override
    public void onEnterGame(Activity activity, SdkExtendData data) {
        new Thread(new EnterServerTask(this, data)).start();
    }

    @Override
    public void onLevelUp(Activity activity, SdkExtendData data) {
        new Thread(new RoleLevelUpTask(this, data)).start();
    }

    @Override
    public void setCurrentActivity(Activity activity, boolean hasFocus) {
    }

    @Override
    public boolean isAccountCenterEnabled(Activity activity) {
        return false;
    }

    @Override
    public boolean supportsSwitchAccount() {
        return true;
    }

    @Override
    public String getSdkVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "comsdk";
    }

    static void reportGameAction(ChannelManager manager, SdkExtendData data, GAME_ACTION action) {
        // Sends the action with the role id, name, level and getServceId.
        getSdk().reportGameAction(action, data.getRoleId(), data.getRoleName(), data.getRoleLevel(),
                data.getServceId());
    }

    public static QCentroSDK getSdk() {
        // Looked up on each call; no instance is cached here.
        return QCentroSDK.getInstance();
    }

    static SdkCallback2 getCallback() {
        return callback;
    }

    static Activity getActivity() {
        return activity;
    }

    static Handler getHandler(ChannelManager manager) {
        return manager.handler;
    }

    static SdkLoginInfo getLoginParams(ChannelManager manager) {
        return manager.loginParams;
    }

    static boolean isSwitchingInGame(ChannelManager manager) {
        return manager.switchingInGame;
    }

    static void setSwitchingInGame(ChannelManager manager, boolean switching) {
        manager.switchingInGame = switching;
    }

    static boolean isRealNameViewOpened(ChannelManager manager) {
        return manager.realNameViewOpened;
    }

    static void setRealNameViewOpened(ChannelManager manager, boolean opened) {
        manager.realNameViewOpened = opened;
    }

    static void setLoggedOut(boolean out) {
        loggedOut = out;
    }

    static String getUid() {
        return uid;
    }

    static void setUid(String id) {
        uid = id;
    }

    static String getUserName() {
        return userName;
    }

    static void setUserName(String name) {
        userName = name;
    }

    static String getComsdkTime() {
        return comsdkTime;
    }

    static void setComsdkTime(String time) {
        comsdkTime = time;
    }

    static String getComsdkToken() {
        return comsdkToken;
    }

    static void setComsdkToken(String token) {
        comsdkToken = token;
    }

    /**
     * Returns the array itself, so callers fill it in place: index 0 is the limit type, index 1
     * the message the handler's 1000 shows.
     */
    static String[] getPayLimitInfo() {
        return payLimitInfo;
    }

    /**
     * Returns the array itself, so CommonCallback's writes are seen by every reader.
     */
    static int[] getAntiAddictionState() {
        return antiAddictionState;
    }

    static void setCanSelectServer(boolean can) {
        canSelectServer = can;
    }

    static void setWebusReady(boolean ready) {
        webusReady = ready;
    }
}
