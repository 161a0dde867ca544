package cn.welmefen.common.impl;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.CommonBackLoginInfo;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;

import com.weibo.game.sdk.WeiboGameSDKAPI;
import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel adapter over WeiboGameSDKAPI. SinaGameCallBack codes are mapped onto the shared callback
 * codes.
 */
public class SinaPlugin
  implements ChannelSdk
{
  protected SdkCallback2 listener;
  
  private String userName;
  
  private String suid;
  
  private Activity activity;
  private MetaDataUtil metaDataUtil;
  
  /**
   * The listener must be set before login, pay or exit, because their callbacks call it.
   */
  public void init(Activity paramActivity, SdkInitInfo paramSdkInitInfo, SdkCallback2 paramSdkCallback2)
  {
    this.activity = paramActivity;
    this.listener = paramSdkCallback2;
    this.metaDataUtil = paramSdkInitInfo.getMetaDataUtil();
    WeiboGameSDKAPI.init(this.activity);
  }
  
  public void login(Activity paramActivity, SdkLoginInfo paramSdkLoginInfo)
  {
    this.activity = paramActivity;
    
    WeiboGameSDKAPI.login(this.activity, new SinaGameCallBack()
    {
      public void onResult(int paramAnonymousInt, Object paramAnonymousObject)
      {
        // Code 0 is only logged and code 1 is success. Error (2) and cancel (3) both report -1,
        // and other codes report nothing.
        switch (paramAnonymousInt)
        {
        case 0: 
          Logger.log("login start,msg = " + paramAnonymousObject.toString());
          break;
        case 1: 
          SinaUser localSinaUser = (SinaUser)paramAnonymousObject;
          Logger.log("user = " + localSinaUser.toString());
          
          // suid and userName are kept on the plugin after a successful login.
          SinaPlugin.this.suid = localSinaUser.getSuid();
          SinaPlugin.this.userName = localSinaUser.getUserName();
          
          Logger.log("sdkuid = " + SinaPlugin.this.suid);
          
          JSONObject localJSONObject = new JSONObject();
          try
          {
            localJSONObject.put("suid", SinaPlugin.this.suid);
            SinaPlugin.this.metaDataUtil.getChannelAppId(SinaPlugin.this.activity).replace("sina_", "");
            
            localJSONObject.put("appkey", localSinaUser.getAppKey());
            localJSONObject.put("deviceid", localSinaUser.getDeviceId());
            localJSONObject.put("token", localSinaUser.getToken());
            // Session data is stored and marked as checked before the listener is told about the
            // login.
            CommonBackLoginInfo.getInstance().setSessionData(localJSONObject);
            CommonBackLoginInfo.getInstance().hasCheck = true;
            SinaPlugin.this.listener.onLoginSuccess(SinaPlugin.this.suid, SinaPlugin.this.userName, localJSONObject, null, null);
          }
          catch (JSONException localJSONException)
          {
            // A JSON error leaves the listener with no login result.
            localJSONException.printStackTrace();
          }
          break;
        case 2: 
          Logger.log("login error,msg = " + paramAnonymousObject.toString());
          SinaPlugin.this.listener.onLoginFailed(-1);
          break;
        case 3: 
          Logger.log("login cancel,msg = " + paramAnonymousObject.toString());
          SinaPlugin.this.listener.onLoginFailed(-1);
        }
      }
    });
  }
  
  public void pay(Activity paramActivity, SdkChargeInfo paramSdkChargeInfo)
  {
    this.activity = paramActivity;
    
    // The amount is passed as given, with no unit conversion. The product name is passed for two
    // arguments.
    WeiboGameSDKAPI.pay(this.activity, paramSdkChargeInfo.getAmount(), paramSdkChargeInfo.getProductName(), paramSdkChargeInfo.getProductName(), paramSdkChargeInfo.getCallBackInfo(), new SinaGameCallBack()
    {
      public void onResult(int paramAnonymousInt, Object paramAnonymousObject)
      {
        // Code 0 is only logged and code 1 reports 0. Error, cancel and time-out (2, 3, 4) all
        // report -2.
        switch (paramAnonymousInt)
        {
        case 0: 
          Logger.log("pay start,msg = " + paramAnonymousObject.toString());
          break;
        case 1: 
          SinaPlugin.this.listener.onPayResult(0);
          break;
        case 2: 
          Logger.log("pay error,msg = " + paramAnonymousObject.toString());
          SinaPlugin.this.listener.onPayResult(-2);
          break;
        case 3: 
          Logger.log("pay cancel,msg = " + paramAnonymousObject.toString());
          SinaPlugin.this.listener.onPayResult(-2);
          break;
        case 4: 
          Logger.log("pay time out,msg = " + paramAnonymousObject.toString());
          SinaPlugin.this.listener.onPayResult(-2);
        }
      }
    });
  }
  
  /**
   * This returns true; the exit decision comes later through the callback.
   */
  public boolean exit(Activity paramActivity)
  {
    this.activity = paramActivity;
    
    WeiboGameSDKAPI.exit(this.activity, new SinaGameCallBack()
    {
      public void onResult(int paramAnonymousInt, Object paramAnonymousObject)
      {
        // Only code 1 quits (0). Code 3 and every other code keep playing (-1).
        switch (paramAnonymousInt)
        {
        case 1: 
          Log.i("commonsdk", "*********************  退出游戏");
          SinaPlugin.this.listener.onExitResult("退出游戏", 0);
          break;
        case 3: 
          Log.i("commonsdk", "*********************  继续游戏");
          SinaPlugin.this.listener.onExitResult("继续游戏", -1);
          break;
        default: 
          Log.i("commonsdk", "*********************  继续游戏");
          SinaPlugin.this.listener.onExitResult("继续游戏", -1);
        }
      }
    });
    return true;
  }
  
  /**
   * After logout, a new login always starts right away with the same activity and login info.
   */
  public void logout(Activity paramActivity, SdkLoginInfo paramSdkLoginInfo)
  {
    this.activity = paramActivity;
    WeiboGameSDKAPI.logout(this.activity);
    login(this.activity, paramSdkLoginInfo);
  }
  
  public boolean isAccountCenterEnabled(Activity paramActivity)
  {
    this.activity = paramActivity;
    return false;
  }
  
  public void setCurrentActivity(Activity paramActivity, boolean paramBoolean)
  {
    this.activity = paramActivity;
  }
  
  public void onDestroy(Activity paramActivity)
  {
    this.activity = paramActivity;
  }
  
  /**
   * Entering the game is reported from a thread of its own (SinaPlugin$5); the other role events only
   * record the current activity and send nothing to the channel.
   */
  public void onEnterGame(Activity paramActivity, SdkExtendData paramSdkExtendData)
  {
    this.activity = paramActivity;
    new Thread(new SinaPlugin$5(this, paramSdkExtendData)).start();
  }
  
  /**
   * Runs on the thread of SinaPlugin$5: the SDK answers on that thread's looper, and the answer ends it.
   */
  static void reportRoleData(SinaPlugin paramSinaPlugin, String paramString, SdkExtendData paramSdkExtendData)
  {
    WeiboGameSDKAPI.uploadRoleData(paramSinaPlugin.activity, paramString, paramSdkExtendData.getServceId(), paramSdkExtendData.getRoleId(), paramSdkExtendData.getRoleName(), paramSdkExtendData.getRoleLevel(), new SinaGameCallBack()
    {
      public void onResult(int paramInt, Object paramObject)
      {
        Logger.log("reportRoleData " + paramString + " code = " + paramInt);
        Looper.myLooper().quit();
      }
    });
  }
  
  public void onCreateRole(Activity paramActivity, SdkExtendData paramSdkExtendData)
  {
    this.activity = paramActivity;
  }
  
  public void onLevelUp(Activity paramActivity, SdkExtendData paramSdkExtendData)
  {
    this.activity = paramActivity;
  }
  
  public ResultInfo createOrder(SdkChargeInfo paramSdkChargeInfo, Activity paramActivity)
  {
    this.activity = paramActivity;
    // There is no order query, so this always returns null.
    return null;
  }
  
  public String getSdkVersion()
  {
    return "1.4.4.180118";
  }
  
  public String getChannelName()
  {
    return "sina";
  }
  
  public boolean supportsSwitchAccount()
  {
    return true;
  }
}
