/*
 * Adapts the Samsung game SDK to ChannelSdk. init reads the app id, app key and sign key from the
 * init info's meta-data and keeps the SdkCallback2, which every nested callback reports to, so
 * init must run before login, pay or exit. login goes through FirstLoginCallback, which shows the
 * login notice after a successful sign-in; logout signs in again through SwitchLoginCallback
 * without it. Both store the uid that pay hands to startPay. Pay results are checked against the
 * sign key before success is reported, and exit shows the quit notice, whose answer arrives
 * through onExitResult.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;
import cn.kkk.sdk.api.LoginCallBack;

import com.samsung.interfaces.callback.IPayResultCallback;
import com.samsung.sdk.main.IAppPayOrderUtils;
import com.samsung.sdk.main.SamsungGameSdk;
import com.samsung.sdk.notice.SamsungNoticeSdk;
import com.samsung.sdk.notice.callback.SamsungNoticeLoginCallback;
import com.samsung.sdk.notice.callback.SamsungNoticeQuitCallback;
import com.samsung.sdk.notice.main.SamsungNoticeSignUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel adapter over the Samsung game SDK. Its callbacks are the classes nested below.
 */
public class SamsungPlugin
  implements ChannelSdk
{
  /**
   * Set by init and read directly by the nested callbacks; it is null until init has run.
   */
  SdkCallback2 listener;
  private int appId;
  private String appKey;
  private String payKey;
  private String uid;
  
  /**
   * These static accessors are how the nested static callback classes reach the plugin's private
   * fields.
   */
  static int getAppId(SamsungPlugin plugin)
  {
    return plugin.appId;
  }
  
  static String getAppKey(SamsungPlugin plugin)
  {
    return plugin.appKey;
  }
  
  static String getPayKey(SamsungPlugin plugin)
  {
    return plugin.payKey;
  }
  
  static void setUid(SamsungPlugin plugin, String uid)
  {
    plugin.uid = uid;
  }
  
  public void init(Activity activity, SdkInitInfo info, SdkCallback2 callback)
  {
    this.listener = callback;
    MetaDataUtil metaData = info.getMetaDataUtil();
    this.appId = metaData.getAppId(activity);
    this.appKey = metaData.getAppKey(activity);
    this.payKey = metaData.getSignKey(activity);
    // The sign key, not the app key, goes to the SDK's init. A true result is reported as code 0
    // and a false one as -1.
    if (SamsungGameSdk.init(activity, this.appId, this.payKey)) {
      this.listener.onInitResult("初始化成功", 0);
    } else {
      this.listener.onInitResult("初始化失败", -1);
    }
  }
  
  /**
   * The first login shows the login notice (FirstLoginCallback).
   */
  public void login(Activity activity, SdkLoginInfo info)
  {
    SamsungGameSdk.login(activity, new FirstLoginCallback(this, activity));
  }
  
  /**
   * Switching account logs in again without the notice (SwitchLoginCallback).
   */
  public void logout(Activity activity, SdkLoginInfo info)
  {
    SamsungGameSdk.login(activity, new SwitchLoginCallback(this));
  }
  
  public void pay(Activity activity, SdkChargeInfo info)
  {
    // Sends the uid of the last successful login, which is null if no login has succeeded yet. The
    // amount and callback info go to the SDK as the game gave them.
    SamsungGameSdk.startPay(activity, this.appId, info.getOrderId(), info.getAmount(), info.getProductName(), this.uid, info.getCallBackInfo(), new PayResultCallback(this));
  }
  
  public ResultInfo createOrder(SdkChargeInfo info, Activity activity)
  {
    return null;
  }
  
  /**
   * The quit notice asks the player; its answer comes through QuitNoticeCallback.
   */
  public boolean exit(Activity activity)
  {
    // The notice parameters are signed from the app id, the package name and the app key.
    // Returning true tells the caller not to show its own exit prompt.
    SamsungNoticeSdk.showQuitNotice(activity, this.appId, SamsungNoticeSignUtils.getNoticeParams(this.appId, activity.getPackageName(), this.appKey), new QuitNoticeCallback(this));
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
    return "samsung";
  }
  
  static class FirstLoginCallback
    implements LoginCallBack
  {
    final SamsungPlugin plugin;
    final Activity activity;
    
    FirstLoginCallback(SamsungPlugin plugin, Activity activity)
    {
      this.plugin = plugin;
      this.activity = activity;
    }
    
    /**
     * Only code 0 counts as a sign-in. uid, time and sign go into the login data so they can be
     * checked later, and the user name is left empty.
     */
    public void callback(int code, String uid, String time, String sign, String msg)
    {
      String packageName = this.activity.getPackageName();
      // Built before the result is checked, so it is ready for the login notice that follows a
      // success.
      String signData = SamsungNoticeSignUtils.getNoticeParams(SamsungPlugin.getAppId(this.plugin), packageName, SamsungPlugin.getAppKey(this.plugin));
      Logger.log("signData = " + signData);
      Logger.log("arg0 " + code + "arg1 " + uid);
      if (code == 0)
      {
        SamsungPlugin.setUid(this.plugin, uid);
        JSONObject data = new JSONObject();
        try
        {
          data.put("uid", uid);
          data.put("time", time);
          data.put("sign", sign);
          this.plugin.listener.onLoginSuccess(uid, "", data, null, null);
          // The notice comes only after the game has heard of the login, so its answer does not
          // hold back the sign-in.
          SamsungNoticeSdk.showLoginNotice(this.activity, SamsungPlugin.getAppId(this.plugin), signData, new LoginNoticeCallback(this));
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
      }
      else
      {
        // Every non-zero SDK code is reported as -1, so the SDK's own code never reaches the game.
        this.plugin.listener.onLoginFailed(-1);
      }
    }
  }
  
  static class LoginNoticeCallback
    implements SamsungNoticeLoginCallback
  {
    final FirstLoginCallback parent;
    
    LoginNoticeCallback(FirstLoginCallback parent)
    {
      this.parent = parent;
    }
    
    public void noticeLoginCallBack(int code, String msg)
    {
      Logger.log("showLoginNotice : code = " + code + " msg = " + msg);
      // The notice's answer is only logged, and nothing from it reaches the listener.
      switch (code)
      {
      }
    }
  }
  
  static class PayResultCallback
    implements IPayResultCallback
  {
    final SamsungPlugin plugin;
    
    PayResultCallback(SamsungPlugin plugin)
    {
      this.plugin = plugin;
    }
    
    public void onPayResult(int code, String signValue, String resultInfo)
    {
      Logger.log("onPayResult resultCode = " + code);
      // Only code 0 reaches the listener. Any other code goes only to the log.
      switch (code)
      {
      case 0: 
        // A success is reported only when the SDK's sign value checks out against the pay key. If
        // the check fails, the result is -2.
        if (IAppPayOrderUtils.checkPayResult(signValue, SamsungPlugin.getPayKey(this.plugin))) {
          this.plugin.listener.onPayResult(0);
        } else {
          this.plugin.listener.onPayResult(-2);
        }
        break;
      }
      Logger.log("requestCode:" + code + ",signvalue:" + signValue + ",resultInfo:" + resultInfo);
    }
  }
  
  static class QuitNoticeCallback
    implements SamsungNoticeQuitCallback
  {
    final SamsungPlugin plugin;
    
    QuitNoticeCallback(SamsungPlugin plugin)
    {
      this.plugin = plugin;
    }
    
    public void noticeQuitCallBack(int code, String msg)
    {
      Logger.log("noticeQuitCallBack : code = " + code + " msg = " + msg);
      // Code 1 (keep playing) is reported as -1 and code 2 (quit) as 0. Any other code is only
      // logged.
      switch (code)
      {
      case 1: 
        this.plugin.listener.onExitResult("继续游戏", -1);
        break;
      case 2: 
        this.plugin.listener.onExitResult("退出游戏", 0);
      }
    }
  }
  
  static class SwitchLoginCallback
    implements LoginCallBack
  {
    final SamsungPlugin plugin;
    
    SwitchLoginCallback(SamsungPlugin plugin)
    {
      this.plugin = plugin;
    }
    
    /**
     * Same handling as FirstLoginCallback, but with no login notice, so a switched account is
     * reported at once.
     */
    public void callback(int code, String uid, String time, String sign, String msg)
    {
      Logger.log("callback" + code);
      if (code == 0)
      {
        SamsungPlugin.setUid(this.plugin, uid);
        JSONObject data = new JSONObject();
        try
        {
          data.put("uid", uid);
          data.put("time", time);
          data.put("sign", sign);
          this.plugin.listener.onLoginSuccess(uid, "", data, null, null);
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
      }
      else
      {
        this.plugin.listener.onLoginFailed(-1);
      }
    }
  }
}
