/*
 * Receives Umipay account events for the owning UmipaySdk. A login with status 0 and a non-null
 * user stores that user on the sdk. It then reports the openid, with openid, timestamp and sign in
 * extra, and shows the floating menu. A logout with status 0 clears the stored user and reports a
 * switch with code 0. Other statuses report failure.
 */
package cn.welmefen.common.impl;

import android.util.Log;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

import org.json.JSONObject;

class UmipayAccountListener implements AccountCallbackListener {
    final UmipaySdk sdk;

    UmipayAccountListener(UmipaySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onLogout(int status, Object obj) {
        Log.e("123", "onLogout");
        if (status == 0) {
            // With the user cleared, UmipayRoleRunnable sends no role data until the next login
            // stores one.
            UmipaySdk.setUserInfo(sdk, null);
            sdk.callback.onSwitchAccount("切换成功", 0);
        } else {
            sdk.callback.onSwitchAccount("切换失败", -1);
        }
    }

    @Override
    public void onLogin(int status, GameUserInfo gameUserInfo) {
        if (status == 0 && gameUserInfo != null) {
            UmipaySdk.setUserInfo(sdk, gameUserInfo);
            // The user is stored even with no callback, but then nothing is reported and the float
            // menu is not shown.
            if (sdk.callback != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("openid", UmipaySdk.getUserInfo(sdk).getOpenId());
                    jsonObject.put("timestamp", UmipaySdk.getUserInfo(sdk).getTimestamp_s());
                    jsonObject.put("sign", UmipaySdk.getUserInfo(sdk).getSign());
                } catch (Exception e) {
                }
                sdk.callback.onLoginSuccess(UmipaySdk.getUserInfo(sdk).getOpenId(), "", jsonObject, null, null);
                UmipayFloatMenu.getInstance().show(UmipaySdk.getActivity(sdk)); //显示
            }
        } else {
            if (sdk.callback != null) {
                sdk.callback.onLoginFailed(-1);
            }
        }
    }
}
