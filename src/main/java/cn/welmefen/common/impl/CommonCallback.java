/*
 * Routes event codes from the common SDK callback to the game's SdkCallback2 and to
 * ChannelManager's shared static state. Each numeric type selects one branch: init, login, logout
 * with account switch, exit, pay limit, real-name and anti-addiction status, or server selection.
 * On login success the bundle's uid, time and token are stored in ChannelManager first, then read
 * back into the JSON given to onLoginSuccess. Logout reads the switching-in-game flag and then
 * resets it. Types not listed are only logged.
 */
package cn.welmefen.common.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.qdazzle.commonsdk.ICommonCallback;
import com.qdazzle.commonsdk.QCentroSDK;

import cn.welmefen.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class CommonCallback implements ICommonCallback {

    /**
     * Kept for the ChannelManager helpers that take an instance (real-name flag, switching flag,
     * login params, handler); the other values are reached statically.
     */
    final ChannelManager manager;

    CommonCallback(ChannelManager channelManager) {
        manager = channelManager;
    }

    @Override
    public void commonCallFunc(int type, int returnCode, String message, Bundle bundle) {
        Logger.log("ICommonCallback = " + type);
        switch (type) {
            case 100:
                Logger.log("SDK初始化成功回调");
                // Code 0 marks success here; the failure branch below passes -1.
                ChannelManager.getCallback().onInitResult("初始化成功", 0);
                break;

            case 101:
                Logger.log("SDK初始化失败回调");
                ChannelManager.getCallback().onInitResult("初始化失败", -1);
                break;

            case 115:
                Logger.log("登陆成功回调");
                Logger.log("result bundle = " + bundle.toString());
                // Cleared so the logged-out flag set by type 120 no longer applies once a new
                // login arrives.
                ChannelManager.setLoggedOut(false);
                // "uid" is stored as the uid and "sdk_uid" as the user name; only the uid is
                // passed to onLoginSuccess, with an empty user name.
                ChannelManager.setUid(bundle.getString("uid"));
                ChannelManager.setUserName(bundle.getString("sdk_uid"));
                Logger.log("user_name = " + ChannelManager.getUserName());
                ChannelManager.setComsdkTime(bundle.getString("comsdk_time"));
                ChannelManager.setComsdkToken(bundle.getString("comsdk_token"));
                Logger.log("uid = " + ChannelManager.getUid() + " comsdk_time = " +
                        ChannelManager.getComsdkTime() + " comsdk_token = " + ChannelManager.getComsdkToken());
                try {
                    // The payload holds uid, comsdk_time and comsdk_token read back from
                    // ChannelManager, so it matches what was just stored. If a JSONException is
                    // thrown, onLoginSuccess is skipped, but the anti-addiction check below still
                    // runs.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("uid", ChannelManager.getUid());
                    jsonObject.put("comsdk_time", ChannelManager.getComsdkTime());
                    jsonObject.put("comsdk_token", ChannelManager.getComsdkToken());
                    ChannelManager.getCallback().onLoginSuccess(ChannelManager.getUid(), "", jsonObject,
                            null, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                QCentroSDK.getInstance().checkAntiStatus();
                break;

            // Types 111 and 113 both report onLoginFailed(-1), so the game cannot tell a failure
            // from a cancel by its code.
            case 111:
                Logger.log("登陆失败回调");
                if (bundle != null) {
                    Logger.log("result bundle = " + bundle.toString());
                }
                ChannelManager.getCallback().onLoginFailed(-1);
                break;

            case 113:
                Logger.log("登陆取消回调");
                if (bundle != null) {
                    Logger.log("result bundle = " + bundle.toString());
                }
                ChannelManager.getCallback().onLoginFailed(-1);
                break;

            case 120:
                Logger.log("登出成功回调");
                // The channel SDK is logged out and the real-name flag is cleared first, so a
                // later 5001 event for the next account can open the real-name view again.
                ChannelManager.getSdk().logout();
                ChannelManager.setRealNameViewOpened(manager, false);
                ChannelManager.setLoggedOut(true);

                // If the game started the switch, login reopens directly with the stored params.
                // Otherwise the game gets onSwitchAccount with code 3, saying the login screen is
                // already open.
                if(ChannelManager.isSwitchingInGame(manager))
                {
                    Logger.log("登出回调：游戏中切换账号");
                    manager.login(ChannelManager.getActivity(), ChannelManager.getLoginParams(manager));
                }
                else
                {
                    Logger.log("登出回调：浮标中切换账号");
                    ChannelManager.getCallback().onSwitchAccount("切换账号, 登录界面已打开", 3);
                }

                // Reset in both branches, so a later logout the game did not start takes the
                // onSwitchAccount path.
                ChannelManager.setSwitchingInGame(manager, false);
                break;

            case 121:
                Logger.log("登出失败回调");
                ChannelManager.getCallback().onLogoutResult("注销失败", -1);
                break;

            case 142:
                Logger.log("退出游戏回调");
                QCentroSDK.getInstance().exitGame();
                ChannelManager.getCallback().onExitResult("退出成功", 0);
                break;

            case 143:
                Logger.log("取消退出游戏回调");
                ChannelManager.getCallback().onExitResult("取消退出", -1);
                break;

            case 144:
                Logger.log("显示退出框回调");
                // Built on the activity stored in ChannelManager. Confirm reports onExitResult 0
                // and cancel reports -1. The dialog is cancelable, so dismissing it with back
                // calls neither listener and no exit result is sent.
                AlertDialog.Builder dialog = new AlertDialog.Builder(ChannelManager.getActivity());
                dialog.setTitle("提示");
                dialog.setMessage("是否退出游戏?");
                dialog.setCancelable(true);
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ChannelManager.getCallback().onExitResult("退出游戏", 0);
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ChannelManager.getCallback().onExitResult("继续游戏", -1);
                    }
                });
                dialog.show();
                break;

            case 4000:
                Logger.log("充值限制回调");
                // Slot 0 of the shared pay-limit array takes "type" and slot 1 takes "pay_msg",
                // but only when pay_msg is present. A bundle without it leaves the old values, yet
                // the handler message is still sent for any non-null bundle.
                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        Logger.log("pay limit bundle key = " + key + " content = "
                                + bundle.getString(key));
                    }
                    if (bundle.containsKey("pay_msg")) {
                        ChannelManager.getPayLimitInfo()[0] = bundle.getString("type");
                        ChannelManager.getPayLimitInfo()[1] = bundle.getString("pay_msg");
                    }

                    ChannelManager.getHandler(manager).sendEmptyMessage(1000);
                }
                break;

            case 5001:
                Logger.log("实名认证状态结果回调");
                try {
                    for (String key : bundle.keySet()) {
                        Logger.log("real name bundle key = " + key + " content = "
                                + bundle.getString(key));
                    }

                    // user_type "0" stores -1 in slot 0 and opens the real-name view at most once
                    // until logout clears the flag. "1" stores 1 and "2" stores 0; any other value
                    // leaves slot 0 unchanged.
                    String userType = bundle.getString("user_type");
                    if (userType.equals("0")) {
                        Logger.log("该用户未完成实名验证");
                        if (!ChannelManager.isRealNameViewOpened(manager)) {
                            QCentroSDK.getInstance().openRealView();
                            ChannelManager.setRealNameViewOpened(manager, true);
                        }
                        ChannelManager.getAntiAddictionState()[0] = -1;
                    } else if (userType.equals("1")) {
                        Logger.log("该用户已经完成实名，且成年");
                        ChannelManager.getAntiAddictionState()[0] = 1;
                    } else if (userType.equals("2")) {
                        Logger.log("该用户已经完成实名，但未成年");
                        ChannelManager.getAntiAddictionState()[0] = 0;
                    }

                    // Slots 1 to 3 take the three switches parsed from the datatocp JSON string.
                    // Only JSONException is caught, and slot writes made before it stay in place.
                    if (bundle.containsKey("datatocp")) {
                        JSONObject jsonObject = new JSONObject(bundle.getString("datatocp"));
                        ChannelManager.getAntiAddictionState()[1] = Integer.parseInt(jsonObject.getString("anti_exp_switch"));
                        ChannelManager.getAntiAddictionState()[2] = Integer.parseInt(jsonObject.getString("anti_item_switch"));
                        ChannelManager.getAntiAddictionState()[3] = Integer.parseInt(jsonObject.getString("anti_tips_switch"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 2001:
                Logger.log("能否选服回调");
                if (bundle == null) {
                    Logger.log("能否选服回调返回的bundle为空");
                    return;
                }
                // canselect "1" allows server selection; any other value disallows it.
                String canSelect = bundle.getString("canselect");
                if (canSelect.equals("1")) {
                    ChannelManager.setCanSelectServer(true);
                } else {
                    ChannelManager.setCanSelectServer(false);
                }
                break;
            default:
                break;
        }
    }

}
