package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.CommonBackLoginInfo;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.MetaDataUtil;

import com.sogou.gamecenter.sdk.SogouGamePlatform;
import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel adapter over the Sogou game center SDK. Its callbacks: init ($1) and login ($2) here, the
 * floating menu's switch of user SogouPlugin$3, pay $4, exit $5 and the game's switch of user $6.
 */
public class SogouPlugin
  implements ChannelSdk
{
  SdkCallback2 listener;
  private String uid;
  
  static void setUid(SogouPlugin plugin, String uid)
  {
    plugin.uid = uid;
  }
  
  /**
   * Reports the user as logged in; switched says whether the floating menu changed the user.
   */
  static void handleLogin(SogouPlugin plugin, UserInfo user, boolean switched)
  {
    CommonBackLoginInfo.getInstance().isChangeUser = switched;
    JSONObject data = new JSONObject();
    try
    {
      data.put("uid", plugin.uid);
      data.put("sessionKey", user.getSessionKey());
      plugin.listener.onLoginSuccess(plugin.uid, user.getNickName(), data, null, null);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
  
  public void init(Activity activity, SdkInitInfo info, SdkCallback2 callback)
  {
    this.listener = callback;
    MetaDataUtil metaData = info.getMetaDataUtil();
    SogouGamePlatform.getInstance().init(activity, metaData.getAppId(activity), metaData.getAppKey(activity), new InitCallbackListener()
    {
      public void initSuccess()
      {
        SogouGamePlatform.getInstance().setSwitchUserListener(new SogouPlugin$3(SogouPlugin.this));
        SogouPlugin.this.listener.onInitResult("初始化成功", 0);
      }
      
      public void initFail(int code, String msg)
      {
        SogouPlugin.this.listener.onInitResult("初始化失败", -1);
      }
    });
  }
  
  public void login(Activity activity, SdkLoginInfo info)
  {
    SogouGamePlatform.getInstance().login(activity, new LoginCallbackListener()
    {
      public void loginSuccess(int code, UserInfo user)
      {
        SogouPlugin.setUid(SogouPlugin.this, String.valueOf(user.getUserId()));
        SogouPlugin.handleLogin(SogouPlugin.this, user, false);
      }
      
      public void loginFail(int code, String msg)
      {
        SogouPlugin.this.listener.onLoginFailed(-1);
      }
    });
  }
  
  public void logout(Activity activity, SdkLoginInfo info)
  {
    SogouGamePlatform.getInstance().switchUser(activity, new SogouPlugin$6(this));
  }
  
  public void pay(Activity activity, SdkChargeInfo info)
  {
    SogouGamePlatform.getInstance().pay(activity, info.getOrderId(), info.getAmount(), info.getProductName(), info.getCallBackInfo(), new SogouPlugin$4(this));
  }
  
  public ResultInfo createOrder(SdkChargeInfo info, Activity activity)
  {
    return null;
  }
  
  /**
   * The SDK asks the player; SogouPlugin$5 hears when they quit.
   */
  public boolean exit(Activity activity)
  {
    SogouGamePlatform.getInstance().exit(new SogouPlugin$5(this, activity));
    return true;
  }
  
  public void onDestroy(Activity activity)
  {
  }
  
  public void onCreateRole(Activity activity, SdkExtendData data)
  {
  }
  
  public void onEnterGame(Activity activity, SdkExtendData data)
  {
  }
  
  public void onLevelUp(Activity activity, SdkExtendData data)
  {
  }
  
  public void setCurrentActivity(Activity activity, boolean hasFocus)
  {
  }
  
  public boolean isAccountCenterEnabled(Activity activity)
  {
    return false;
  }
  
  public boolean supportsSwitchAccount()
  {
    return true;
  }
  
  public String getSdkVersion()
  {
    return "1.0";
  }
  
  public String getChannelName()
  {
    return "sogou";
  }
}
