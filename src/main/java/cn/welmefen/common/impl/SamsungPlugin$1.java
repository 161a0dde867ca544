package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.util.Logger;
import cn.kkk.sdk.api.LoginCallBack;

import com.samsung.sdk.notice.SamsungNoticeSdk;
import com.samsung.sdk.notice.main.SamsungNoticeSignUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login callback that reports the result and then shows the login notice.
 */
class SamsungPlugin$1
  implements LoginCallBack
{
  final SamsungPlugin plugin;
  final Activity activity;
  
  SamsungPlugin$1(SamsungPlugin paramSamsungPlugin, Activity paramActivity)
  {
    this.plugin = paramSamsungPlugin;
    this.activity = paramActivity;
  }
  
  public void callback(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    String str1 = this.activity.getPackageName();
    // The notice parameters are built from the app id, package name and app key before the code is
    // checked, so they are built on failure too.
    String str2 = SamsungNoticeSignUtils.getNoticeParams(SamsungPlugin.getAppId(this.plugin), str1, SamsungPlugin.getAppKey(this.plugin));
    Logger.log("signData = " + str2);
    Logger.log("arg0 " + paramInt + "arg1 " + paramString1);
    // Only code 0 is success. Any other code reports -1.
    if (paramInt == 0)
    {
      SamsungPlugin.setUid(this.plugin, paramString1);
      JSONObject localJSONObject = new JSONObject();
      try
      {
        localJSONObject.put("uid", paramString1);
        localJSONObject.put("time", paramString2);
        localJSONObject.put("sign", paramString3);
        // Success is reported before the notice is shown, so the notice result never changes the
        // login outcome.
        this.plugin.listener.onLoginSuccess(paramString1, "", localJSONObject, null, null);
        SamsungNoticeSdk.showLoginNotice(this.activity, SamsungPlugin.getAppId(this.plugin), str2, new SamsungPlugin$1$1(this));
      }
      catch (JSONException localJSONException)
      {
        // A JSON error skips both the success callback and the notice.
        localJSONException.printStackTrace();
      }
    }
    else
    {
      this.plugin.listener.onLoginFailed(-1);
    }
  }
}
