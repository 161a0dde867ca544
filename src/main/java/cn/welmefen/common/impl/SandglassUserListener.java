/*
 * Bridges SDK login and logout events to the owning SandglassChannel callback, using the channel's
 * logged-out flag to tell a fresh login from a user switch. Only OK results are acted on. onLogout
 * reports code 4 and then sets the flag. The next OK onLogin clears the flag and marks
 * CommonBackLoginInfo.isChangeUser. It also passes an empty string instead of null as the fourth
 * onLoginSuccess argument.
 */
package cn.welmefen.common.impl;

import android.util.Log;

import cn.welmefen.common.entry.CommonBackLoginInfo;

import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGResult;

import org.json.JSONException;
import org.json.JSONObject;

class SandglassUserListener implements SGUserListenerInf {
    final SandglassChannel owner;

    SandglassUserListener(SandglassChannel channel) {
        owner = channel;
    }

    @Override
    public void onLogin(SGResult result) {
        if (result.isOK()) {
            String msg = result.getMsg();
            // The login payload is a JSON object holding the channel app key under 3KWAN_Appkey
            // and the SDK's raw message under data.
            JSONObject jobj = new JSONObject();
            try {
                jobj.put("3KWAN_Appkey", SandglassChannel.getAppKey(owner));
                jobj.put("data", msg);
                if (SandglassChannel.isLoggedOut(owner)) {
                    CommonBackLoginInfo.getInstance().isChangeUser = true;
                    SandglassChannel.setLoggedOut(owner, false);
                    owner.callback.onLoginSuccess("", "", jobj, "", SandglassChannel.getExtraData(owner));
                } else {
                    owner.callback.onLoginSuccess("", "", jobj, null, SandglassChannel.getExtraData(owner));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLogout(SGResult result) {
        if (result.isOK()) {
            owner.callback.onLogoutResult("", 4);
            Log.e("commonsdk", "");
            SandglassChannel.setLoggedOut(owner, true);
        }
    }
}
