/*
 * Adapts the sandglass SGSdk to ChannelSdk and LifecycleListener. init must run first: it stores
 * the callback, reads the app key, registers a user listener, starts the SDK and asks it to check
 * for updates. Account, pay, exit and role calls go straight to SGSdk, each with a callback object
 * that receives this instance. The static accessors give package code that holds this instance
 * access to its private state: app key, logged-out flag, shared JSON and the init flag. Of the
 * lifecycle hooks, only pause and destroy are forwarded.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.LifecycleListener;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.MetaDataUtil;
import cn.welmefen.common.util.ToastUtil;

import com.sandglass.game.SGSdk;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The sandglass (3K) game SDK. Its login gives no uid (the platform server checks the login data), so
 * the platform server takes no order for it: the order is the channel's own.
 */
public class SandglassChannel implements ChannelSdk, LifecycleListener {
    /**
     * Static, so one flag is shared by every instance. It changes only through setInitialized.
     */
    private static boolean initialized;
    /**
     * Package-private and set in init. The same object is also handed to SandglassCommonResult
     * there.
     */
    SdkCallback2 callback;
    /**
     * Read from the APP_KEY meta-data in init. It is "" when the manifest lacks it.
     */
    private String appKey;
    private boolean loggedOut;
    /**
     * One final object for the channel's whole life. getExtraData returns this same instance, so
     * changes made through it are seen by every holder.
     */
    private final JSONObject extraData = new JSONObject();

    static String getAppKey(SandglassChannel channel) {
        return channel.appKey;
    }

    static boolean isLoggedOut(SandglassChannel channel) {
        return channel.loggedOut;
    }

    static void setLoggedOut(SandglassChannel channel, boolean loggedOut) {
        channel.loggedOut = loggedOut;
    }

    static JSONObject getExtraData(SandglassChannel channel) {
        return channel.extraData;
    }

    static void setInitialized(boolean done) {
        initialized = done;
    }

    @Override
    public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
        // Stored before any SGSdk call, so callback objects built below that reach it through this
        // instance find it set.
        this.callback = callback;
        MetaDataUtil metaDataUtil = sdkInitInfo.getMetaDataUtil();
        appKey = metaDataUtil.getAppKey(activity);
        SGSdk.setUserListener(new SandglassUserListener(this));
        // APP_ID is parsed to an int (0 when absent) and turned back into text. For example,
        // meta-data 1234 becomes "1234".
        SGSdk.init(activity, String.valueOf(metaDataUtil.getAppId(activity)), appKey,
                new SandglassCommonResult(this, callback));
        // The handler is bound to the main looper, so the toast runs on the UI thread whichever
        // thread the update callback sends from. Only what == 0 shows "new version found" with
        // msg.obj appended. Every message is consumed, because the handler returns true.
        SGSdk.checkUpdate(activity, new SandglassUpdateCallback(new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    ToastUtil.show(activity, "发现新版本: " + msg.obj);
                }
                return true;
            }
        })));
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        SGSdk.login(activity);
    }

    @Override
    public void logout(Activity activity, SdkLoginInfo info) {
        SGSdk.logout(activity);
    }

    @Override
    public void pay(Activity activity, SdkChargeInfo info) {
        // The order id comes from the charge info as given, since createOrder builds none.
        SGSdk.pay(activity, info.getOrderId(), info.getAmount(), info.getProductName(), new SandglassPayListener(this));
    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public boolean exit(Activity activity) {
        SGSdk.exit(activity, new SandglassExitCallback(this));
        // Returns true at once. The player's choice arrives later through SandglassExitCallback.
        return true;
    }

    @Override
    public void onDestroy(Activity activity) {
        SGSdk.onDestroy(activity, new SandglassEmptyCommonResult(this));
    }

    @Override
    public void onCreateRole(Activity activity, SdkExtendData data) {
        // The create, enter and level-up reports send the same role map and differ only in the
        // SGSdk call and the callback type.
        SGSdk.createRole(activity, role(data), new SandglassFirstRoleOptCallback(this));
    }

    @Override
    public void onEnterGame(Activity activity, SdkExtendData data) {
        SGSdk.enterGame(activity, role(data), new SandglassReportCallback(this));
    }

    @Override
    public void onLevelUp(Activity activity, SdkExtendData data) {
        SGSdk.upgradeRole(activity, role(data), new SandglassSecondRoleOptCallback(this));
    }

    /**
     * Builds a fresh map with four fixed keys. A null getter value is stored as null, since
     * HashMap allows it. For example, role "r1" at level "5" on server "s2" gives roleId=r1,
     * roleLevel=5, serverId=s2, plus roleName.
     */
    private static HashMap<String, String> role(SdkExtendData data) {
        HashMap<String, String> role = new HashMap<>();
        role.put("roleId", data.getRoleId());
        role.put("roleName", data.getRoleName());
        role.put("roleLevel", data.getRoleLevel());
        role.put("serverId", data.getServceId());
        return role;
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
        return "sandglass";
    }

    @Override
    public void onPause2(Activity activity) {
        // Pause is forwarded. The start, restart, resume, stop, activity-result and new-intent
        // hooks below do nothing.
        SGSdk.onPause(activity, new SandglassEmptyCommonResult(this));
    }

    @Override
    public void onStart2(Activity activity) {
    }

    @Override
    public void onRestart2(Activity activity) {
    }

    @Override
    public void onResume2(Activity activity) {
    }

    @Override
    public void onStop2(Activity activity) {
    }

    @Override
    public void onActivityResult2(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent2(Activity activity, Intent intent) {
    }
}
