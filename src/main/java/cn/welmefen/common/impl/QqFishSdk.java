/*
 * Adapts the Nox platform and YSDK to the BaseChannel contract. Login, logout and exit go through
 * NoxSDKPlatform, using listeners that report back through this instance's callback. createOrder
 * builds the order JSON from login metadata and asks the server through callback.queryPayWay which
 * payment route applies. It then sends the request through callback.requestOrder. Shared fields
 * such as mActivity, rate, orderId, gameHelper, metaData, payType and callback come from
 * BaseChannel.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;

import com.bignox.sdk.NoxSDKPlatform;
import com.tencent.ysdk.api.YSDKApi;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel adapter that takes payment either through QqFishPayHelper or through YSDK recharge. The
 * route is chosen by payViaChannel, which createOrder sets.
 */
public class QqFishSdk extends BaseChannel {
    public QqFishSdk(MetaDataUtil metaDataUtil) {
        super(metaDataUtil);
    }

    @Override
    public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2
            callback) {
        super.init(activity, sdkInitInfo, callback);
        // super.init runs on every call, but the mIsInitSdk guard lets QqFishPayHelper.init run
        // only once per instance.
        if (!mIsInitSdk) {
            QqFishPayHelper.init(mActivity, sdkInitInfo);
            mIsInitSdk = true;
        }
    }

    @Override
    public void pay(final Activity activity, SdkChargeInfo sdkChargeInfo) {
        mActivity = activity;
        rate = sdkChargeInfo.getRate();
        orderId = sdkChargeInfo.getOrderId();
        Logger.log("is fish Pay = " + payViaChannel);
        // payViaChannel holds whatever the last createOrder call decided, so createOrder must
        // run for this order before pay.
        if (payViaChannel) {
            QqFishPayHelper.pay(activity, sdkChargeInfo);
        } else {
            // The YSDK branch needs a drawable named pay_icon in the app package; it is encoded as
            // a PNG at quality 100 and handed to recharge as bytes.
            int payIconId = activity.getResources().getIdentifier("pay_icon", "drawable",
                    activity.getPackageName());
            Bitmap payIconBitmap = BitmapFactory.decodeResource(activity.getResources(), payIconId);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            payIconBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] appResData = baos.toByteArray();
            if (appResData != null) {
                Log.d("commonsdk", "图片appResData != null");
            } else {
                Log.d("commonsdk", "图片appResData == null");
            }
            // Money is the amount divided by the rate, for example amount 650 at rate 10 gives 65.
            // saveNum in createOrder divides amount times rate by 100 instead.
            String money = "" + sdkChargeInfo.getAmount() / sdkChargeInfo.getRate();
            String zoneId = gameHelper.getPayZoneId(activity);
            Logger.log("money = " + money);
            Logger.log("zoneId = " + zoneId);
            // The game's callback info and the openid are joined with || into one string, and the
            // result returns through a new ChannelPayCallback.
            YSDKApi.recharge(zoneId, money, false, appResData, sdkChargeInfo.getCallBackInfo()
                    + "||" + metaData.openid, new ChannelPayCallback());
        }
    }

    @Override
    public String getChannelName() {
        return "qqfish";
    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo sdkChargeInfo, Activity activity) {
        JSONObject payExtraJson = new JSONObject();
        try {
            // The app id and zone id are looked up through mActivity, which pay also overwrites,
            // and not through the activity argument.
            payExtraJson.put("appid", "" + gameHelper.getAppId(mActivity));
            payExtraJson.put("openkey", metaData.accessToken);
            payExtraJson.put("openid", metaData.openid);
            payExtraJson.put("pf", metaData.pf);
            payExtraJson.put("type", payType);
            // Game coins: amount 650 at rate 10 gives 650 * 10 / 100 = 65.
            payExtraJson.put("saveNum", "" + sdkChargeInfo.getAmount()
                    * sdkChargeInfo.getRate() / 100);
            payExtraJson.put("zoneid", "" + gameHelper.getZoneId(mActivity));
            // Any loginType other than qq is treated as WeChat and sends no pay_token. A null
            // loginType throws here; the outer catch prints it, and the order is still requested
            // with the fields put so far.
            if (metaData.loginType.equals("qq")) { //qq 支付
                payExtraJson.put("login_type", "qq");
                payExtraJson.put("pay_token", metaData.payToken);
            } else { //微信支付
                payExtraJson.put("login_type", "wx");
            }
            // Reset before the query, so a missing or failed server answer leaves the YSDK route
            // and the channel name as income_way.
            payViaChannel = false;
            payExtraJson.put("income_way", getChannelName());
            Map<String, String> contentMap = new HashMap<>();
            contentMap.put("user_id", sdkChargeInfo.getUid());
            contentMap.put("amount", "" + sdkChargeInfo.getAmount());
            // the server decides whether this order is paid through the channel
            ResultInfo filterInfo = callback.queryPayWay(getChannelName(), contentMap);
            // If queryPayWay returns null or a non-zero code, income_way keeps the channel name
            // and no pfkey is sent.
            if (filterInfo != null && filterInfo.code == 0) {
                try {
                    Logger.log("payway:" + filterInfo.data);
                    JSONObject data = new JSONObject(filterInfo.data);
                    // Only the exact string fish selects the channel route. A missing income_way
                    // key makes getString throw a JSONException, which is caught and leaves
                    // payViaChannel false.
                    if (data.getString("income_way").equals("fish")) {
                        payViaChannel = true;
                    } else {
                        payViaChannel = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (payViaChannel) {
                    payExtraJson.put("income_way", "fish");
                } else {
                    payExtraJson.put("income_way", getChannelName());
                    payExtraJson.put("pfkey", metaData.pkey);
                }
            }
            // sdk_type is put last, so it is absent whenever an earlier put throws; the order is
            // requested below anyway, because the outer catch only prints.
            payExtraJson.put("sdk_type", "ysdk");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return callback.requestOrder(payExtraJson, sdkChargeInfo);
    }

    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        super.login(activity, info);
        // super.login runs before the Nox login, whose result comes back through
        // QqFishLoginListener.
        NoxSDKPlatform.getInstance().login(activity, new QqFishLoginListener(this));
    }

    @Override
    public void logout(Activity activity, SdkLoginInfo info) {
        // Each call makes a new listener holding this activity and info, so a successful logout
        // logs in again with them.
        NoxSDKPlatform.getInstance().logout(activity, new QqFishLogoutListener(this, activity, info));
    }

    @Override
    public boolean exit(Activity activity) {
        NoxSDKPlatform.getInstance().exit(activity, new QqFishExitListener(this, activity));
        // Returns true at once; the actual exit decision arrives later through QqFishExitListener.
        return true;
    }
}
