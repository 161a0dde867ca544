package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.QQuserInfo;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.MetaDataUtil;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the QQ-family channels. Its static media (attribution) switches are set from the "media"
 * entry of SdkCfg.bytes and read by every channel: toutiao AppLog tracking, GDT, and the events GDT
 * gets. Each channel has its own SDK; YSDK serves them all for the forum and the YSDK pay route, which
 * pays as the player's QQ account (metaData) that BaseChannel's login signs in.
 */
public abstract class BaseChannel implements ChannelSdk, UserListener {
    static boolean toutiaoEnabled;
    static boolean gdtEnabled;
    static List<String> gdtEvents = new ArrayList<>();
    /** The channel of the last init, which the pay helpers serve. */
    static BaseChannel current;

    Activity mActivity;
    Activity context;
    SdkCallback2 callback;
    final MetaDataUtil gameHelper;
    QQuserInfo metaData = new QQuserInfo();
    String payType;
    int rate;
    String orderId;
    boolean mIsInitSdk;
    boolean payViaChannel;
    private boolean switched;
    private String userName;

    public BaseChannel(MetaDataUtil gameHelper) {
        this.gameHelper = gameHelper;
    }

    @Override
    public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
        current = this;
        mActivity = activity;
        context = activity;
        this.callback = callback;
        payType = getChannelName();
        YSDKApi.onCreate(activity);
        YSDKApi.setUserListener(this);
    }

    /** Signs the player in to YSDK with QQ; QqJcplaySdk and QqFishSdk call it beside their SDK's login. */
    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        YSDKApi.login(ePlatform.QQ);
    }

    @Override
    public void OnLoginNotify(UserLoginRet ret) {
        if (ret.flag == 0) {
            metaData.openid = ret.open_id;
            metaData.accessToken = ret.getAccessToken();
            metaData.payToken = ret.getPayToken();
            metaData.pf = ret.pf;
            metaData.pkey = ret.pf_key;
            metaData.loginType = ret.platform == 2 ? "wx" : "qq";
        }
    }

    @Override
    public void OnWakeupNotify(WakeupRet ret) {
    }

    @Override
    public void OnRelationNotify(UserRelationRet ret) {
    }

    /** The YSDK recharge's answer: paid only when it says so. */
    class ChannelPayCallback implements PayListener {
        @Override
        public void OnPayNotify(PayRet ret) {
            callback.onPayResult(ret.ret == 0 && ret.payState == 0 ? 0 : -2);
        }
    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onCreateRole(Activity activity, SdkExtendData data) {
    }

    @Override
    public void onEnterGame(Activity activity, SdkExtendData data) {
    }

    @Override
    public void onLevelUp(Activity activity, SdkExtendData data) {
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

    public static void callYSDKForum() {
        YSDKApi.openForum();
    }

    static SdkCallback2 getCallback(BaseChannel channel) {
        return channel.callback;
    }

    static void setSwitched(BaseChannel channel, boolean switched) {
        channel.switched = switched;
    }

    static String getUserName(BaseChannel channel) {
        return channel.userName;
    }

    static void setUserName(BaseChannel channel, String userName) {
        channel.userName = userName;
    }

    static MetaDataUtil getGameHelper(BaseChannel channel) {
        return channel.gameHelper;
    }

    /** {"toutiao": 1, "gdt": 1, "gdt_events": ["register"]}; a missing or broken config turns all off. */
    public static void parseMediaSdkCfg(String config) {
        JSONObject media;
        try {
            media = new JSONObject(config);
        } catch (JSONException e) {
            media = new JSONObject();
        }
        toutiaoEnabled = media.optInt("toutiao") == 1;
        gdtEnabled = media.optInt("gdt") == 1;
        gdtEvents = new ArrayList<>();
        JSONArray events = media.optJSONArray("gdt_events");
        for (int i = 0; events != null && i < events.length(); i++) {
            gdtEvents.add(events.optString(i));
        }
    }
}
