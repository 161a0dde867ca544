/*
 * Adapts one ChannelSdk to the game's IThirdPlatform calls and turns the SDK's SdkCallback2
 * results into PlatformInterface messages. The game-side calls keep a little session state that
 * later calls and callbacks read: the uid and login flag, the enter-game flag, and the last
 * charge. doSdkPay puts the uid from onLoginSuccess into each order, level reports wait for enter
 * game, and onPayResult takes its order id from the charge doSdkPay stored. A pay runs createOrder
 * on a new thread and falls back to the platform server's order call when the channel makes none;
 * only then does it queue the channel's pay. The server calls share ask, which returns null on any
 * failure, so each caller keeps its own default.
 */
package com.galrodex.thirdPlatform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.galrodex.platform.IThirdPlatform;
import com.galrodex.platform.PlatformConfig;
import com.galrodex.platform.PlatformInterface;
import com.galrodex.utils.DodLog;
import com.galrodex.utils.DodSdkEngine;
import com.ss.android.common.lib.AppLogNewUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.welmefen.common.api.ActivityLifecycle;
import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.LifecycleListener;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.impl.BaseChannel;
import cn.welmefen.common.impl.ChannelManager;
import cn.welmefen.common.impl.OppoSdk;
import cn.welmefen.common.util.MetaDataUtil;
import cn.welmefen.control.GameConstants;

/**
 * Joins Unity's calls to one channel's ChannelSdk and the channel's results back to Unity. Every
 * channel call is posted onto DodSdkEngine's API handler (the UI thread); the platform server is
 * asked on the caller's thread, never on the UI thread.
 */
public class ChannelPlatform implements IThirdPlatform, SdkCallback2 {
    /**
     * Fixed at construction. Lifecycle calls and the extra features are offered only when this
     * object also implements ActivityLifecycle or LifecycleListener, or is a ChannelManager,
     * OppoSdk or BaseChannel.
     */
    private final ChannelSdk mChannel;
    private final GameConstants mConstants = new GameConstants();
    /**
     * Set only by initWithInstance, and every later call hands it to the channel, so
     * initWithInstance must run before any of them.
     */
    private Activity mActivity;
    /**
     * The uid from the latest onLoginSuccess, copied into each SdkChargeInfo; it stays "" until a
     * login succeeds.
     */
    private String mUid = "";
    /**
     * Set by onLoginSuccess and cleared by both the game's logout and the channel's logout or
     * switch. Only ReLogin reads it.
     */
    private boolean mLoggedIn = false;
    /**
     * Set by the enter-game message and cleared on every logout; while false, level changes are
     * not reported to the channel.
     */
    private boolean mEnteredGame = false;
    /**
     * The charge from the latest doSdkPay. onPayResult reads its order id, so a second pay started
     * before the first result arrives replaces it.
     */
    private SdkChargeInfo mChargeInfo;

    public ChannelPlatform(ChannelSdk channel) {
        mChannel = channel;
    }

    /**
     * The handler only exists after DodSdkEngine.start(). Posted tasks run one by one in the order
     * posted, so channel calls keep the order in which the game made them.
     */
    private void post(Runnable task) {
        DodSdkEngine.getDodApiHandler().post(task);
    }

    @Override
    public void initWithInstance(final Activity activity, Bundle savedInstanceState) {
        mActivity = activity;
        if (mChannel instanceof ActivityLifecycle) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((ActivityLifecycle) mChannel).initSdk(activity.getApplication());
                }
            });
        }
    }

    @Override
    public void initThirdSdk() {
        // The orientation is read here, on the caller's thread, and captured as a final value for
        // the queued init.
        final boolean landScape = mActivity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        // The media config is parsed before init is queued, so it is in place by the time the
        // channel's init runs.
        BaseChannel.parseMediaSdkCfg(PlatformInterface.GetDodSdkCfg("media"));
        post(new Runnable() {
            @Override
            public void run() {
                mChannel.init(mActivity, new SdkInitInfo(new MetaDataUtil(), mConstants, landScape),
                        ChannelPlatform.this);
            }
        });
    }

    @Override
    public int login() {
        post(new Runnable() {
            @Override
            public void run() {
                mChannel.login(mActivity, new SdkLoginInfo());
            }
        });
        // 1 only means the login was queued; the outcome arrives later through onLoginSuccess,
        // onLoginFailed or onLoginCancel.
        return 1;
    }

    @Override
    public int ReLogin() {
        // While a session is live, no new login is started and 0 is returned; otherwise the result
        // is login()'s 1.
        if (mLoggedIn) {
            return 0;
        }
        return login();
    }

    @Override
    public boolean quickLogin() {
        // login() always returns 1, so this is always true.
        return login() == 1;
    }

    @Override
    public void GameToPlatformLogout() {
        // The flags are cleared before the channel's logout is queued, so a level message that
        // arrives in between is already ignored.
        mLoggedIn = false;
        mEnteredGame = false;
        post(new Runnable() {
            @Override
            public void run() {
                mChannel.logout(mActivity, new SdkLoginInfo());
            }
        });
    }

    @Override
    public boolean supportSwitchAccount() {
        return mChannel.supportsSwitchAccount();
    }

    @Override
    public String getChannelName() {
        return mChannel.getChannelName();
    }

    @Override
    public String getChannelID() {
        return PlatformConfig.getChannelID();
    }

    @Override
    public int exitGame() {
        post(new Runnable() {
            @Override
            public void run() {
                // A false from exit tells Unity at once with OnPlatformExit(true). A true leaves
                // the answer to onExitResult, which reports only code 0.
                if (!mChannel.exit(mActivity)) {
                    PlatformInterface.OnPlatformExit(true);
                }
            }
        });
        // Always 1, whatever the channel later does.
        return 1;
    }

    @Override
    public void doSdkPay(String iapId, String iapName, String exInfo, int iapNum, float rmb, String iapDesc) {
        // The price goes to whole cents with rounding, not truncation: rmb 6.0 gives 600, and rmb
        // 6.99f (698.99994 as a float) gives 699 where a cast would give 698.
        int amount = Math.round(rmb * 100);
        // The rate is items per yuan, for example 60 items at 6.0 gives 10. Without the guard, rmb
        // 0 would divide to Infinity and round to Integer.MAX_VALUE; with it, zero or negative
        // prices give a rate of 0.
        int rate = rmb > 0 ? Math.round(iapNum / rmb) : 0;
        final SdkChargeInfo info = new SdkChargeInfo(amount, rate, iapId, iapName, iapDesc, exInfo, mUid,
                PlatformInterface.getRoleID(), PlatformInterface.getRoleName(), number(PlatformInterface.getLevel()),
                number(PlatformInterface.getAreaID()), PlatformInterface.getAreaName(),
                number(PlatformInterface.getVipLv()));
        // Stored before the thread starts, so a pay result can always find the charge it belongs
        // to.
        mChargeInfo = info;
        // Order creation runs off the calling thread; on Android a network call on the main thread
        // throws, and requestOrder goes to the network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultInfo order = mChannel.createOrder(info, mActivity);
                // When the channel makes no order itself, the platform server's order call is used
                // with empty params; it sets the charge's state and order id.
                if (order == null) {
                    requestOrder(new JSONObject(), info);
                }
                // When the channel did return an order, the state is whatever the channel's
                // createOrder left on info.
                if (!info.isState()) {
                    DodLog.Log("order refused");
                    // A refused order reaches Unity as a pay cancel of type -1, and the channel's
                    // pay is never called.
                    PlatformInterface.onPayCancel(-1);
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        mChannel.pay(mActivity, info);
                    }
                });
            }
        }).start();
    }

    @Override
    public void DealMessage(int nType, String value) {
        // The role values are taken now, on the caller's thread, so the queued report holds the
        // values as they were at this call. This happens for every message type, including the
        // ones that are ignored.
        final SdkExtendData data = extendData();
        switch (nType) {
            case PlatformInterface.PlatformDealType.PDTCreateRole:
                post(new Runnable() {
                    @Override
                    public void run() {
                        mChannel.onCreateRole(mActivity, data);
                    }
                });
                break;
            case PlatformInterface.PlatformDealType.PDTEnterGame:
                mEnteredGame = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        mChannel.onEnterGame(mActivity, data);
                    }
                });
                break;
            case PlatformInterface.PlatformDealType.PDTSetRoleLevel:
                // Level changes before the enter-game message, or after a logout, are dropped
                // rather than queued.
                if (mEnteredGame) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mChannel.onLevelUp(mActivity, data);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Numeric fields must not be empty for the channel: null or "" becomes "0", and any other
     * text, such as "8", passes through unchanged.
     */
    private static String number(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    private static SdkExtendData extendData() {
        // The fields are the role id, name and level, the area id and name, the union, the job,
        // the role create time, the current time in whole seconds and the VIP level. Level, area
        // id, create time and VIP level go through number().
        return new SdkExtendData(PlatformInterface.getRoleID(), PlatformInterface.getRoleName(),
                number(PlatformInterface.getLevel()), number(PlatformInterface.getAreaID()),
                PlatformInterface.getAreaName(), PlatformInterface.getGameUnionName(), PlatformInterface.getRoleJob(),
                number(PlatformInterface.getRoleCreateTime()), String.valueOf(System.currentTimeMillis() / 1000),
                number(PlatformInterface.getVipLv()));
    }

    @Override
    public void preventIndulge() {
        // The check is on mChannel, but the call goes to the static ChannelManager.getSdk().
        if (mChannel instanceof ChannelManager) {
            post(new Runnable() {
                @Override
                public void run() {
                    ChannelManager.getSdk().checkAntiStatus();
                }
            });
        }
    }

    @Override
    public void ContactUs() {
        // OppoSdk is tested first, so an OppoSdk gets callOppoForum even if it is also a
        // BaseChannel.
        if (mChannel instanceof OppoSdk) {
            post(new Runnable() {
                @Override
                public void run() {
                    OppoSdk.callOppoForum();
                }
            });
        } else if (mChannel instanceof BaseChannel) {
            post(new Runnable() {
                @Override
                public void run() {
                    BaseChannel.callYSDKForum();
                }
            });
        }
    }

    @Override
    public void AnalyzeAction(String strAppKey, String strActionName) {
        // Only the action name reaches AppLogNewUtils.onEventV3, with null params; strAppKey is
        // not passed on.
        AppLogNewUtils.onEventV3(strActionName, null);
    }

    @Override
    public void onStart() {
        // The start, stop, resume, pause, restart, activity-result and new-intent calls reach only
        // channels that implement LifecycleListener, through its methods with a 2 suffix.
        if (mChannel instanceof LifecycleListener) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((LifecycleListener) mChannel).onStart2(mActivity);
                }
            });
        }
    }

    @Override
    public void onStop() {
        if (mChannel instanceof LifecycleListener) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((LifecycleListener) mChannel).onStop2(mActivity);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // onDestroy and the window-focus change reach every channel, since both are ChannelSdk
        // methods.
        post(new Runnable() {
            @Override
            public void run() {
                mChannel.onDestroy(mActivity);
            }
        });
    }

    @Override
    public void onResume() {
        if (mChannel instanceof LifecycleListener) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((LifecycleListener) mChannel).onResume2(mActivity);
                }
            });
        }
    }

    @Override
    public void onPause() {
        if (mChannel instanceof LifecycleListener) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((LifecycleListener) mChannel).onPause2(mActivity);
                }
            });
        }
    }

    @Override
    public void onRestart() {
        if (mChannel instanceof LifecycleListener) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((LifecycleListener) mChannel).onRestart2(mActivity);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mChannel instanceof LifecycleListener) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((LifecycleListener) mChannel).onActivityResult2(mActivity, requestCode, resultCode, data);
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (mChannel instanceof LifecycleListener) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((LifecycleListener) mChannel).onNewIntent2(mActivity, intent);
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        post(new Runnable() {
            @Override
            public void run() {
                mChannel.setCurrentActivity(mActivity, hasFocus);
            }
        });
    }

    /**
     * The configuration, save-state, back, key and permission callbacks reach no channel.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // SdkCallback2: the channel's results

    @Override
    public void onInitResult(String msg, int code) {
        // The channel's code and message are passed to Unity unchanged as {"code", "msg"}.
        PlatformInterface.sendU3dMessage("onInitResult", result(code, msg));
    }

    @Override
    public void onLoginSuccess(String uid, String userName, JSONObject loginData, String x, JSONObject extra) {
        // The uid and flag are recorded before Unity is told, so a pay or ReLogin started from the
        // success handler already sees them.
        mUid = uid;
        mLoggedIn = true;
        JSONObject jdata = new JSONObject();
        // If a put fails, the stack trace is printed and the partly filled object is still sent.
        try {
            jdata.put("uid", uid);
            jdata.put("userName", userName);
            jdata.put("channel", getChannelName());
            jdata.put("channelId", getChannelID());
            jdata.put("data", loginData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlatformInterface.onLoginSuccess(jdata);
    }

    @Override
    public void onLoginFailed(int code) {
        // A failed login reaches Unity as a LoginCancel with the fixed message "login failed", for
        // example {"code":1,"msg":"login failed"}.
        PlatformInterface.onLoginCancel(result(code, "login failed"));
    }

    @Override
    public void onLoginCancel(String msg, int code) {
        PlatformInterface.onLoginCancel(result(code, msg));
    }

    @Override
    public void onSwitchAccount(String msg, int code) {
        // A switch made from the channel's side is handled exactly as a logout: Unity gets
        // PlatformToGameLogout and no new login is started here.
        onLogoutResult(msg, code);
    }

    @Override
    public void onLogoutResult(String msg, int code) {
        mLoggedIn = false;
        mEnteredGame = false;
        PlatformInterface.PlatformToGameLogout();
    }

    @Override
    public void onPayResult(int code) {
        // Any code other than 0 goes to Unity as the cancel type, unchanged.
        if (code != 0) {
            PlatformInterface.onPayCancel(code);
            return;
        }
        JSONObject jdata = new JSONObject();
        try {
            // The order id and product come from the charge that the latest doSdkPay stored, not
            // from the callback.
            jdata.put("orderId", mChargeInfo.getOrderId());
            jdata.put("iapId", mChargeInfo.getProductIdCp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlatformInterface.onPaySuccess(jdata);
    }

    @Override
    public void onExitResult(String msg, int code) {
        // Only code 0 reaches Unity; any other code sends nothing, and the game keeps running.
        if (code == 0) {
            PlatformInterface.OnPlatformExit(false);
        }
    }

    /**
     * Builds the {"code", "msg"} object used for init and login-cancel messages. A failed put only
     * prints its trace.
     */
    private static JSONObject result(int code, String msg) {
        JSONObject jdata = new JSONObject();
        try {
            jdata.put("code", code);
            jdata.put("msg", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jdata;
    }

    // SdkCallback2: the game's platform server, whose address is "platform_server" in SdkCfg.bytes.
    // Each call posts JSON to <address>/<call> and gets {"code", "msg", "data"} back.

    private JSONObject ask(String call, JSONObject body) {
        try {
            // The channel key is written into the caller's own object, so after the call the body
            // that was passed in also carries "channel".
            body.put("channel", getChannelName());
            HttpURLConnection conn = (HttpURLConnection) new URL(
                    PlatformInterface.GetDodSdkCfg("platform_server") + "/" + call).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Waits at most 5 s to connect and 10 s for each read, so a stalled server fails the
            // call within these limits instead of hanging.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            // HttpURLConnection throws here for an error status such as 404 or 500, so those
            // answers also end in the catch below.
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    text.write(buf, 0, n);
                }
            }
            // The reply must be a JSON object; plain text or an array throws and gives null.
            return new JSONObject(text.toString("UTF-8"));
        } catch (Exception e) {
            // Every failure, from the URL to the parse, is logged and becomes null; callers read
            // null as "no answer".
            DodLog.Log("platform server " + call + " failed: " + e);
            return null;
        }
    }

    private static ResultInfo resultInfo(JSONObject answer) {
        if (answer == null) {
            return null;
        }
        ResultInfo info = new ResultInfo();
        // A missing code becomes -1 and so never counts as success; a missing msg becomes "".
        info.code = answer.optInt("code", -1);
        info.msg = answer.optString("msg");
        // data is kept as text whether it is an object or a string; requestOrder parses it again
        // to find the order id.
        info.data = answer.has("data") ? answer.opt("data").toString() : "";
        return info;
    }

    @Override
    public ResultInfo requestOrder(JSONObject params, SdkChargeInfo info) {
        JSONObject body = new JSONObject();
        try {
            body.put("uid", info.getUid());
            body.put("amount", info.getAmount());
            body.put("product_id", info.getProductIdCp());
            body.put("product_name", info.getProductName());
            body.put("callback_info", info.getCallBackInfo());
            body.put("role_id", info.getRoleId());
            body.put("server_id", info.getServerId());
            body.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ResultInfo order = resultInfo(ask("order", body));
        // The state is true only when the server answered with code 0; no answer or any other code
        // marks the charge as refused.
        info.setState(order != null && order.code == 0);
        if (info.isState()) {
            try {
                // order_id is read from the data object and is "" when absent. If data is not a
                // JSON object, the trace is printed and the order id is left unset.
                info.setOrderId(new JSONObject(order.data).optString("order_id"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return order;
    }

    @Override
    public ResultInfo queryPayWay(String channel, Map<String, String> params) {
        // The channel argument is not copied into the body; the channel key comes from
        // getChannelName, which ask adds.
        return resultInfo(ask("pay_way", new JSONObject(params)));
    }

    @Override
    public String requestLogin(HashMap params) {
        JSONObject answer = ask("login", new JSONObject(params));
        // The whole reply, including code and msg, is returned as text; a failed call gives "".
        return answer == null ? "" : answer.toString();
    }

    @Override
    public void submitLoginData(HashMap params) {
        // The server's answer is not used.
        ask("login_data", new JSONObject(params));
    }

    @Override
    public void submitPayResult(JSONObject result) {
        ask("pay_result", result);
    }

    @Override
    public JSONObject appendPayParams(JSONObject params) {
        JSONObject answer = ask("pay_params", params);
        // The server's data object replaces the params. Without an answer or a data object, the
        // same params come back, now carrying the channel key that ask added.
        JSONObject data = answer == null ? null : answer.optJSONObject("data");
        return data == null ? params : data;
    }

    @Override
    public String convertServerId(String serverId) {
        JSONObject body = new JSONObject();
        try {
            body.put("server_id", serverId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject answer = ask("server_id", body);
        JSONObject data = answer == null ? null : answer.optJSONObject("data");
        // Falls back to the given id: with no answer or no data, "3" stays "3"; with data but no
        // server_id, "3" is returned as well.
        return data == null ? serverId : data.optString("server_id", serverId);
    }
}
