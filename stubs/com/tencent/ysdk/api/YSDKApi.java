package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import standin.StandIn;

/**
 * Stand-in for Tencent's YSDK (not the real SDK). Sign-in on QQ or WeChat gives StandIn's account
 * (fails without one) and keeps its ticket in the app's preferences, so the next start signs in by
 * itself; a new intent carrying an "openid" is a wake-up; recharge pays only when StandIn says paid
 * and hands the extra info back; the forum only records that it opened. Crash reports and sharing
 * are not rebuilt: they only take their listeners. Sign-in answers come on the main thread, pay answers on their own thread.
 */
public class YSDKApi {
    private static Activity activity;
    private static UserListener userListener;

    public static void onCreate(Activity activity) {
        StandIn.record("ysdk.onCreate");
        YSDKApi.activity = activity;
    }

    /** The listener hears at once of a ticket kept from an earlier start. */
    public static void setUserListener(UserListener listener) {
        userListener = listener;
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        if (ret.flag == 0) {
            notify(ret);
        }
    }

    public static void setBuglyListener(BuglyListener listener) {
    }

    public static void setShareCallBack(ShareCallBack callback) {
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
    }

    public static void login(ePlatform platform) {
        StandIn.record("ysdk.login " + platform);
        UserLoginRet ret = new UserLoginRet();
        if (StandIn.signedIn()) {
            prefs().edit().putString("open_id", StandIn.digest(StandIn.account + platform))
                    .putInt("platform", platform.ordinal()).commit();
            getLoginRecord(ret);
        } else {
            ret.flag = platform == ePlatform.QQ ? 1002 : 2002;
            ret.ret = 1;
            ret.platform = platform.ordinal();
        }
        notify(ret);
    }

    /** Fills ret with the ticket kept: flag 0, or 3100 when there is none. */
    public static void getLoginRecord(UserLoginRet ret) {
        String openId = prefs().getString("open_id", null);
        ret.flag = openId == null ? 3100 : 0;
        ret.ret = ret.flag;
        if (openId != null) {
            ret.open_id = openId;
            ret.platform = prefs().getInt("platform", 0);
            ret.pf = "ysdk_" + ret.platform;
            ret.pf_key = StandIn.digest(openId + ret.pf);
            ret.accessToken = StandIn.digest(openId + "access");
            ret.payToken = StandIn.digest(openId + "pay");
        }
    }

    public static void queryUserInfo(ePlatform platform) {
        userListener.OnRelationNotify(new UserRelationRet());
    }

    public static void logout() {
        StandIn.record("ysdk.logout");
        prefs().edit().clear().commit();
    }

    public static boolean isPlatformInstalled(ePlatform platform) {
        return activity.getPackageManager().getLaunchIntentForPackage(
                platform == ePlatform.QQ ? "com.tencent.mobileqq" : "com.tencent.mm") != null;
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
            String ysdkExtInfo, final PayListener listener) {
        StandIn.record("ysdk.recharge " + zoneId + " " + saveValue + " " + ysdkExtInfo);
        UserLoginRet user = new UserLoginRet();
        getLoginRecord(user);
        final PayRet ret = new PayRet();
        ret.platform = user.platform;
        if (StandIn.paid) {
            ret.realSaveNum = Integer.parseInt(saveValue);
            ret.ysdkExtInfo = ysdkExtInfo;
        } else {
            ret.ret = 1;
            ret.flag = 4001;
        }
        new Thread(() -> listener.OnPayNotify(ret)).start();
    }

    public static void openForum() {
        StandIn.record("ysdk.forum");
    }

    /** A start from QQ or WeChat: 3302 for the account signed in, 3303 for another, 3301 with none. */
    public static void handleIntent(Intent intent) {
        String openId = intent.getStringExtra("openid");
        if (openId != null) {
            String held = prefs().getString("open_id", null);
            WakeupRet ret = new WakeupRet();
            ret.flag = held == null ? 3301 : held.equals(openId) ? 3302 : 3303;
            userListener.OnWakeupNotify(ret);
        }
    }

    private static void notify(final UserLoginRet ret) {
        final UserListener listener = userListener;
        new Handler(Looper.getMainLooper()).post(() -> listener.OnLoginNotify(ret));
    }

    private static SharedPreferences prefs() {
        return activity.getSharedPreferences("ysdk", Context.MODE_PRIVATE);
    }
}
