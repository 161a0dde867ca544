/*
 * Adapts the union SDK to the game's ChannelSdk interface. initSdk starts the SDK with the app id
 * from metadata, registers the order result handler and reads the channel info; init then checks
 * the cp id and copies that channel info into the game constants. Login, logout and exit forward
 * to the SDK and report back through the SdkCallback2 given to init, so init must have run before
 * any SDK answer arrives. Payment takes two steps: createOrder asks the game server, through the
 * callback, for an order and keeps the returned signature, order id and amount in fields, and pay
 * then hands those fields to the SDK together with the app id and the user id captured at login.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import cn.welmefen.common.api.ActivityLifecycle;
import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.ExtendDataReporter;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.CommonBackLoginInfo;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;
import cn.welmefen.control.GameConstants;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoPlatform implements ChannelSdk,ActivityLifecycle, ExtendDataReporter {
    /**
     * Overwritten with the activity passed to many of the entry points below.
     */
    public Activity activity;
    protected SdkCallback2 callback;
    GameConstants constants;
    private MetaDataUtil metaDataUtil;
    /**
     * Auth code from the latest login, cleared to empty on any logout; pay sends it as the user
     * id.
     */
    private String userId;

    /**
     * Read by initSdk, which stores empty text instead of null; init and buildExtMap wrap it in
     * JSON under the key channelInfo.
     */
    private String channelInfo;
    /**
     * Signature, order id and amount are set by createOrder from the server reply and read by pay,
     * so pay relies on an earlier createOrder for the same purchase.
     */
    private String vivoSignature = "";
    /**
     * Text form of the metadata app id, set by initSdk and used both to start the SDK and in every
     * pay call.
     */
    private String appId = null;
    private String orderId = null;

    private String orderAmount = null;

    /**
     * Every order result pushed by the SDK, appended by OrderResultHandler; null until the first
     * one arrives.
     */
    List<OrderResultInfo> orderResults;

    /**
     * initSdk uses the helper given here unless init has already replaced it with the one carried
     * in SdkInitInfo.
     */
    public VivoPlatform(MetaDataUtil metaDataUtil) {
        this.metaDataUtil = metaDataUtil;
    }

    @Override
    public void init(Activity activity, SdkInitInfo info, SdkCallback2 callback) {
        this.activity = activity;
        this.callback = callback;
        this.metaDataUtil = info.getMetaDataUtil();
        this.constants = info.getConstants();
        String cpid = this.metaDataUtil.getCpId(activity);
        Logger.log("cpid = " + cpid);
        // Without a cp id, init stops here, reports -1 and leaves extInfo as it was.
        if (TextUtils.isEmpty(cpid)) {
            callback.onInitResult("参数为空", -1);
            return;
        }
        try {
            JSONObject vivoInfo = new JSONObject();
            vivoInfo.put("channelInfo", this.channelInfo);
            Logger.log("init channelInfo : " + this.channelInfo);
            this.constants.extInfo = vivoInfo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onInitResult("初始化成功",0);
    }

    /**
     * Registered once by login; routes the SDK's account events to the game callback.
     */
    class AccountCallback implements VivoAccountCallback {
        AccountCallback() {
        }

        /**
         * The shared login info is cleared first, and the authcode becomes both the user id for
         * later pay calls and the token passed to the game; skey goes into the extra JSON as
         * authtoken, next to platform_api_version 1.
         */
        public void onVivoAccountLogin(String vivoId, String authcode, String skey) {
            CommonBackLoginInfo.getInstance().userId = "";
            VivoPlatform.this.userId = authcode;
            JSONObject jo = new JSONObject();
            try {
                jo.put("authtoken", skey);
                jo.put("platform_api_version", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VivoPlatform.this.callback.onLoginSuccess(authcode, vivoId, jo, null, null);
        }

        /**
         * A logout coming from the SDK side clears both user ids and is reported to the game as a
         * successful account switch with code 0.
         */
        public void onVivoAccountLogout(int code) {
            CommonBackLoginInfo.getInstance().userId = "";
            VivoPlatform.this.userId = "";
            VivoPlatform.this.callback.onSwitchAccount("切换成功", 0);
        }

        public void onVivoAccountLoginCancel() {
            VivoPlatform.this.callback.onLoginCancel("取消登录", -1);
        }
    }

    AccountCallback accountCallback;
    @Override
    public void login(Activity activity, SdkLoginInfo info) {
        this.activity = activity;
        // The account callback is registered only once; repeated login and logout calls
        // reuse it.
        if (this.accountCallback == null) {
            this.accountCallback = new AccountCallback();
            VivoUnionSDK.registerAccountCallback(activity, this.accountCallback);
        }
        VivoUnionSDK.login(activity);
    }

    @Override
    public void pay(Activity activity, SdkChargeInfo chargeInfo) {
        this.activity = activity;
        String des = chargeInfo.getDes();
        if (TextUtils.isEmpty(des)) {
            des = chargeInfo.getProductName();
        }
        VivoUnionSDK.pay(activity, new VivoPayInfo(chargeInfo.getProductName(), des, this.orderAmount, this.vivoSignature, this.appId, this.orderId, this.userId), new VivoPayCallback() {
            public void onVivoPayResult(String orderNumber, boolean paid, String code) {
                // Only the result code "0" maps to 0; any other code is reported as -2, whatever
                // the paid flag says.
                if (code.equals("0")) {
                    VivoPlatform.this.callback.onPayResult(0);
                } else {
                    VivoPlatform.this.callback.onPayResult(-2);
                }
            }
        });
    }

    @Override
    public boolean exit(Activity activity) {
        // The player's answer arrives later through this callback, confirm reporting 0 and cancel
        // -1, while exit itself returns true at once.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            public void onExitConfirm() {
                VivoPlatform.this.callback.onExitResult("游戏退出", 0);
            }

            public void onExitCancel() {
                VivoPlatform.this.callback.onExitResult("继续游戏", -1);
            }
        });
        return true;
    }

    @Override
    public void logout(Activity activity, SdkLoginInfo params) {
        // Clears both user ids and then calls login again, which reuses the registered account
        // callback and opens the SDK login.
        this.activity = activity;
        CommonBackLoginInfo.getInstance().userId = "";
        this.userId = "";
        login(activity, params);
    }

    @Override
    public boolean isAccountCenterEnabled(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setCurrentActivity(Activity activity, boolean hasFocus) {
        this.activity=activity;
    }
    @Override
    public void onDestroy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnterGame(Activity activity, SdkExtendData extendData) {
        this.activity = activity;
    }
    @Override
    public void onLevelUp(Activity activity, SdkExtendData extendData) {
        this.activity = activity;
    }
    @Override
    public void onCreateRole(Activity activity, final SdkExtendData extendData) {
        // The role is reported on a new thread that prepares a Looper before the SDK call and then
        // loops on it, so the thread keeps running to handle messages posted to that Looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                Logger.log("submitExtendData");
                VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(extendData.getRoleId(), extendData.getRoleLevel(), extendData.getRoleName(), extendData.getServceId(),"无"));
                Looper.loop();
            }
        }).start();

    }

    @Override
    public ResultInfo createOrder(SdkChargeInfo chargeInfo, Activity activity) {
        ResultInfo createOrderInfo = null;
        try {
            JSONObject jo = new JSONObject();
            // SDK 3.x and later expect cpId, older ones storeId
            if (isVersionAtLeastThree(getSdkVersion())) {
                // getSdkVersion returns "3.1.4", whose first part is 3, so this cpId branch is the
                // one taken.
                jo.put("cpId", "" + this.metaDataUtil.getCpId(activity));
            } else {
                jo.put("storeId", "" + this.metaDataUtil.getCpId(activity));
            }
            jo.put("appId", this.metaDataUtil.getAppId(activity));
            jo.put("orderTitle", chargeInfo.getProductName());
            // The game coins, amount times rate over 100, are put in front of the name:
            // amount 650 at rate 10 puts 65 before it.
            jo.put("orderDesc", chargeInfo.getAmount() * chargeInfo.getRate() / 100 + chargeInfo.getProductName());
            // The order request goes to the game server through the callback; a null result or
            // empty data resets all three order fields and marks the charge failed with an empty
            // order id.
            createOrderInfo = this.callback.requestOrder(jo, chargeInfo);
            if (createOrderInfo == null || TextUtils.isEmpty(createOrderInfo.data)) {
                this.orderId = "";
                this.vivoSignature = "";
                this.orderAmount = "";
                chargeInfo.setOrderId("");
                chargeInfo.setState(false);
            } else {
                JSONObject obj = new JSONObject(createOrderInfo.data);
                // A reply without an ext object marks the charge failed but keeps the previous
                // signature, order id and amount, and a key missing inside ext likewise keeps its
                // old value.
                if (obj.has("ext")) {
                    chargeInfo.setState(true);
                    JSONObject ext = obj.getJSONObject("ext");
                    if (ext.has("vivoSignature")) {
                        this.vivoSignature = ext.getString("vivoSignature");
                    }
                    if (ext.has("vivoOrder")) {
                        this.orderId = ext.getString("vivoOrder");
                        chargeInfo.setOrderId(this.orderId);
                    }
                    if (ext.has("orderAmount")) {
                        // The amount in the reply is multiplied by 100 before pay sends it as
                        // text, so 6 becomes "600".
                        this.orderAmount = String.valueOf(ext.getInt("orderAmount") * 100);
                    }
                } else {
                    chargeInfo.setState(false);
                }
            }
            // The server message is copied whenever a result came back, successful or not.
            if (createOrderInfo != null) {
                chargeInfo.setMsg(createOrderInfo.msg);
            }
        } catch (JSONException e) {
            // A JSON error is only printed; the result, which may be null, is still returned, and
            // any field set before the error keeps its new value.
            e.printStackTrace();
        }
        return createOrderInfo;
    }

    @Override
    public String getSdkVersion() {
        // Fixed text that also decides the cpId or storeId choice in createOrder.
        return "3.1.4";
    }


    @Override
    public String getChannelName() {
        return "vivo";
    }

    @Override
    public boolean supportsSwitchAccount() {
        return true;
    }

    @Override
    public void initSdk(Application app) {
        Logger.log("vivo init sdk");
        this.appId = this.metaDataUtil.getAppId(app) + "";
        VivoUnionSDK.initSdk(app, this.appId,false);
        // Order results from the SDK go to OrderResultHandler, which fills orderResults and
        // queries each order.
        VivoUnionSDK.registerOrderResultEventHandler(new OrderResultHandler(this));
        //获取渠道信息相关的数据
        this.channelInfo = VivoUnionSDK.getChannelInfo(app);
        // Empty text replaces null here, so init and buildExtMap never wrap a null channel info
        // once initSdk has run.
        if (this.channelInfo == null) {
            this.channelInfo = "";
        }
        Logger.log("initGameApi channelInfo : " + this.channelInfo);
    }

    @Override
    public void onAttach(Application application, Context baseContext) {

    }
    /**
     * Compares only the part before the first dot: "3.1.4" gives 3 and true, "2.9" gives false,
     * empty input gives false, and a non-numeric first part makes parseInt throw
     * NumberFormatException.
     */
    private boolean isVersionAtLeastThree(String version) {
        System.out.println("vivo version = " + version);
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        String[] split = version.split("\\.");
        if (split == null || split.length <= 0) {
            return false;
        }
        int firstNum = Integer.parseInt(split[0]);
        System.out.println("vivo firstNum = " + firstNum);
        if (firstNum >= 3) {
            return true;
        }
        return false;
    }

    @Override
    public HashMap<String, String> buildExtMap(Activity activity,String version) {
        JSONObject vivoInfo = new JSONObject();
        HashMap<String,String> ext=null;
        try {
            vivoInfo.put("channelInfo", this.channelInfo);
            ext=new HashMap<String,String>();
            ext.put("ext_ad",vivoInfo.toString());
        } catch (JSONException e) {
            Logger.log("vivo put ext JSONException");
            e.printStackTrace();
        }
        Logger.log("bdcps 初始化返回数据");
        return ext;
    }

    @Override
    public JSONObject buildExtJson(Activity activity,String version) {
        return null;
    }
}
