package cn.welmefen.common.impl;

import cn.welmefen.common.util.Logger;
import cn.kkk.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login callback without a notice step. On code 0 it sends uid, time and sign as session JSON,
 * with an empty user name.
 */
class SamsungPlugin$4
  implements LoginCallBack
{
  final SamsungPlugin plugin;
  
  SamsungPlugin$4(SamsungPlugin paramSamsungPlugin)
  {
    this.plugin = paramSamsungPlugin;
  }
  
  public void callback(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    Logger.log("callback" + paramInt);
    // Any code other than 0 reports login failure -1.
    if (paramInt == 0)
    {
      SamsungPlugin.setUid(this.plugin, paramString1);
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.put("uid", paramString1);
        localJSONObject.put("time", paramString2);
        localJSONObject.put("sign", paramString3);
        this.plugin.listener.onLoginSuccess(paramString1, "", localJSONObject, null, null);
      }
      catch (JSONException localJSONException)
      {
        // A JSON error leaves the listener with no login result.
        localJSONException.printStackTrace();
      }
    }
    else
    {
      this.plugin.listener.onLoginFailed(-1);
    }
  }
}
