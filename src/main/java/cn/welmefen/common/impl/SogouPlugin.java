/*
 * Adapts the Sogou game center SDK to the ChannelSdk interface, turning each SDK callback into a
 * call on the SdkCallback2 that init stores. init must run first: every later callback, including
 * those of the nested listeners, reports through that stored listener. login, both switch-user
 * listeners and logout's switch all take the same path: they store the user's id with setUid, then
 * handleLogin builds the uid/sessionKey JSON and reports onLoginSuccess. Pay and exit results come
 * back through their own listener classes.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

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
import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel adapter over the Sogou game center SDK. Its callbacks: init and login inline, and nested
 * below the floating menu's switch of user, pay, exit and the game's switch of user.
 */
public class SogouPlugin
  implements ChannelSdk
{
  /**
   * Set by init and read by every callback, including the static nested listeners through their
   * plugin reference.
   */
  SdkCallback2 listener;
  /**
   * The SDK user id as decimal text, overwritten by each login path just before handleLogin reads
   * it.
   */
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
      // The uid comes from the plugin, not from user, so callers must call setUid first.
      data.put("uid", plugin.uid);
      data.put("sessionKey", user.getSessionKey());
      // A JSONException skips this call, and no failure is reported in its place.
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
    // getAppId parses the APP_ID meta-data as an int: "1234" gives 1234, and an absent key gives
    // 0.
    SogouGamePlatform.getInstance().init(activity, metaData.getAppId(activity), metaData.getAppKey(activity), new InitCallbackListener()
    {
      public void initSuccess()
      {
        // The floating-menu switch listener is registered only once init succeeds.
        SogouGamePlatform.getInstance().setSwitchUserListener(new FloatSwitchUserListener(SogouPlugin.this));
        SogouPlugin.this.listener.onInitResult("初始化成功", 0);
      }
      
      public void initFail(int code, String msg)
      {
        // The SDK's code and msg are dropped; the game only sees -1.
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
        // The numeric id becomes text, so id 1024 is stored as "1024".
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
    // Logout runs as a switch of user: the new user is reported as a plain login, with no
    // onSwitchAccount.
    SogouGamePlatform.getInstance().switchUser(activity, new GameSwitchUserListener(this));
  }
  
  public void pay(Activity activity, SdkChargeInfo info)
  {
    // The charge fields pass straight through, and PayResultListener reports the result.
    SogouGamePlatform.getInstance().pay(activity, info.getOrderId(), info.getAmount(), info.getProductName(), info.getCallBackInfo(), new PayResultListener(this));
  }
  
  public ResultInfo createOrder(SdkChargeInfo info, Activity activity)
  {
    return null;
  }
  
  /**
   * The SDK asks the player; ExitCompleteListener hears when they quit.
   */
  public boolean exit(Activity activity)
  {
    SogouGamePlatform.getInstance().exit(new ExitCompleteListener(this, activity));
    // True tells the caller the SDK runs the exit prompt; the result arrives later through
    // onCompleted.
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
  
  /**
   * Hears user switches made in the SDK's floating menu, as opposed to those started by logout.
   */
  static class FloatSwitchUserListener
    implements SwitchUserListener
  {
    final SogouPlugin plugin;
    
    FloatSwitchUserListener(SogouPlugin plugin)
    {
      this.plugin = plugin;
    }
    
    public void switchSuccess(int code, UserInfo user)
    {
      Log.i("123", "switchSuccess");
      SogouPlugin.setUid(this.plugin, String.valueOf(user.getUserId()));
      // onSwitchAccount (code 4) goes out before the login report, and handleLogin marks it as a
      // changed user.
      this.plugin.listener.onSwitchAccount("切换账号成功", 4);
      SogouPlugin.handleLogin(this.plugin, user, true);
    }
    
    public void switchFail(int code, String msg)
    {
      Log.i("123", "switchFail");
      this.plugin.listener.onLoginFailed(-1);
    }
  }
  
  static class PayResultListener
    implements PayCallbackListener
  {
    final SogouPlugin plugin;
    
    PayResultListener(SogouPlugin plugin)
    {
      this.plugin = plugin;
    }
    
    /**
     * Reports 0 for a paid order; orderId and appData are not passed on.
     */
    public void paySuccess(String orderId, String appData)
    {
      this.plugin.listener.onPayResult(0);
    }
    
    /**
     * Any failure reports -2 to the game, whatever the SDK's code.
     */
    public void payFail(int code, String orderId, String appData)
    {
      if (orderId != null) {
        this.plugin.listener.onPayResult(-2);
      } else {
        this.plugin.listener.onPayResult(-2);
      }
    }
  }
  
  static class ExitCompleteListener
    extends OnExitListener
  {
    final SogouPlugin plugin;
    
    ExitCompleteListener(SogouPlugin plugin, Context context)
    {
      super(context);
      this.plugin = plugin;
    }
    
    /**
     * Reports exit code 0 once the SDK signals completion.
     */
    public void onCompleted()
    {
      this.plugin.listener.onExitResult("游戏退出", 0);
    }
  }
  
  /**
   * Hears the switch that logout starts, and reports the new user like a fresh login.
   */
  static class GameSwitchUserListener
    implements SwitchUserListener
  {
    final SogouPlugin plugin;
    
    GameSwitchUserListener(SogouPlugin plugin)
    {
      this.plugin = plugin;
    }
    
    public void switchSuccess(int code, UserInfo user)
    {
      SogouPlugin.setUid(this.plugin, String.valueOf(user.getUserId()));
      SogouPlugin.handleLogin(this.plugin, user, false);
    }
    
    public void switchFail(int code, String msg)
    {
      // Reports a failed switch as a login failure with -1.
      this.plugin.listener.onLoginFailed(-1);
    }
  }
}
