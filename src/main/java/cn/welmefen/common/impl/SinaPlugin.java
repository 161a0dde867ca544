/*
 * Adapts the Weibo game SDK to the ChannelSdk interface. init stores the callback and the metadata
 * helper. Login, pay, exit and the role report each call WeiboGameSDKAPI with an anonymous
 * SinaGameCallBack that turns the SDK's integer result codes into SdkCallback2 calls. Nearly every
 * entry point overwrites the activity field, so the SDK gets the latest activity passed in, and
 * the role report reads that field from a separate thread. init has to run before any result
 * arrives, because the callbacks report through listener and a login success also uses
 * metaDataUtil.
 */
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
import com.wett.cooperation.container.SdkCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SinaPlugin
  implements ChannelSdk
{
  /**
   * Receives every login, pay and exit result; it is set only in init, so it is null until init
   * runs.
   */
  protected SdkCallback2 listener;
  
  /**
   * Display name from the latest successful login; each new success overwrites it.
   */
  private String userName;
  
  /**
   * SDK user id from the latest successful login; it is overwritten on each success and passed to
   * onLoginSuccess as the user id.
   */
  private String suid;
  
  /**
   * Most recent activity handed to any entry point; the SDK calls use it, and reportRoleData reads
   * it on its worker thread.
   */
  private Activity activity;
  private MetaDataUtil metaDataUtil;
  
  public void init(Activity activity, SdkInitInfo info, SdkCallback2 callback)
  {
    this.activity = activity;
    this.listener = callback;
    this.metaDataUtil = info.getMetaDataUtil();
    WeiboGameSDKAPI.init(this.activity);
  }
  
  public void login(Activity activity, SdkLoginInfo info)
  {
    this.activity = activity;
    
    WeiboGameSDKAPI.login(this.activity, new SinaGameCallBack()
    {
      // Code 0 only logs; 1 is success; 2 (error) and 3 (cancel) both report failure code -1; any
      // other code is dropped without telling the listener.
      public void onResult(int code, Object result)
      {
        switch (code)
        {
        case 0: 
          Logger.log("login start,msg = " + result.toString());
          break;
        case 1: 
          // A success result must be a SinaUser, otherwise this cast throws ClassCastException.
          SinaUser user = (SinaUser)result;
          Logger.log("user = " + user.toString());
          
          SinaPlugin.this.suid = user.getSuid();
          SinaPlugin.this.userName = user.getUserName();
          
          Logger.log("sdkuid = " + SinaPlugin.this.suid);
          
          // The session data holds suid, appkey, deviceid and token, and it is stored on the
          // CommonBackLoginInfo singleton before the listener is told of the success.
          JSONObject data = new JSONObject();
          try
          {
            data.put("suid", SinaPlugin.this.suid);
            SinaPlugin.this.metaDataUtil.getChannelAppId(SinaPlugin.this.activity).replace("sina_", "");
            
            data.put("appkey", user.getAppKey());
            data.put("deviceid", user.getDeviceId());
            data.put("token", user.getToken());
            CommonBackLoginInfo.getInstance().setSessionData(data);
            CommonBackLoginInfo.getInstance().hasCheck = true;
            SinaPlugin.this.listener.onLoginSuccess(SinaPlugin.this.suid, SinaPlugin.this.userName, data, null, null);
          }
          catch (JSONException e)
          {
            // If a put throws, the exception is only printed, and the listener gets neither
            // success nor failure for this login.
            e.printStackTrace();
          }
          break;
        case 2: 
          Logger.log("login error,msg = " + result.toString());
          SinaPlugin.this.listener.onLoginFailed(-1);
          break;
        case 3: 
          Logger.log("login cancel,msg = " + result.toString());
          SinaPlugin.this.listener.onLoginFailed(-1);
        }
      }
    });
  }
  
  public void pay(Activity activity, SdkChargeInfo info)
  {
    this.activity = activity;
    
    WeiboGameSDKAPI.pay(this.activity, info.getAmount(), info.getProductName(), info.getProductName(), info.getCallBackInfo(), new SinaGameCallBack()
    {
      // Maps codes to onPayResult: 1 gives 0; 2 (error), 3 (cancel) and 4 (timeout) all give -2; 0
      // only logs, and any other code is ignored.
      public void onResult(int code, Object result)
      {
        switch (code)
        {
        case 0: 
          Logger.log("pay start,msg = " + result.toString());
          break;
        case 1: 
          SinaPlugin.this.listener.onPayResult(0);
          break;
        case 2: 
          Logger.log("pay error,msg = " + result.toString());
          SinaPlugin.this.listener.onPayResult(-2);
          break;
        case 3: 
          Logger.log("pay cancel,msg = " + result.toString());
          SinaPlugin.this.listener.onPayResult(-2);
          break;
        case 4: 
          Logger.log("pay time out,msg = " + result.toString());
          SinaPlugin.this.listener.onPayResult(-2);
        }
      }
    });
  }
  
  public boolean exit(Activity activity)
  {
    this.activity = activity;
    
    // The method returns true at once and the user's choice arrives later here: code 1 reports
    // onExitResult with 0, and every other code reports -1.
    WeiboGameSDKAPI.exit(this.activity, new SinaGameCallBack()
    {
      public void onResult(int code, Object result)
      {
        switch (code)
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
   * Logs the user out and at once starts a fresh login with the same info, so the listener's next
   * event from here is a login result.
   */
  public void logout(Activity activity, SdkLoginInfo info)
  {
    this.activity = activity;
    WeiboGameSDKAPI.logout(this.activity);
    login(this.activity, info);
  }
  
  public boolean isAccountCenterEnabled(Activity activity)
  {
    this.activity = activity;
    return false;
  }
  
  public void setCurrentActivity(Activity activity, boolean hasFocus)
  {
    this.activity = activity;
  }
  
  public void onDestroy(Activity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Entering the game is reported from a thread of its own (RoleReportRunnable); the other role events only
   * record the current activity and send nothing to the channel.
   */
  public void onEnterGame(Activity activity, SdkExtendData data)
  {
    this.activity = activity;
    new Thread(new RoleReportRunnable(this, data)).start();
  }
  
  /**
   * Runs on the thread of RoleReportRunnable: the SDK answers on that thread's looper, and the answer ends it.
   */
  static void reportRoleData(SinaPlugin plugin, String type, SdkExtendData data)
  {
    // Sends the server id, role id, role name and role level from the extend data, with the type
    // string chosen by the caller ("enter" from RoleReportRunnable).
    WeiboGameSDKAPI.uploadRoleData(plugin.activity, type, data.getServceId(), data.getRoleId(), data.getRoleName(), data.getRoleLevel(), new SinaGameCallBack()
    {
      public void onResult(int code, Object result)
      {
        Logger.log("reportRoleData " + type + " code = " + code);
        // The result code is only logged; quitting this thread's looper makes Looper.loop in
        // RoleReportRunnable.run return, which lets the worker thread finish.
        Looper.myLooper().quit();
      }
    });
  }
  
  public void onCreateRole(Activity activity, SdkExtendData data)
  {
    this.activity = activity;
  }
  
  public void onLevelUp(Activity activity, SdkExtendData data)
  {
    this.activity = activity;
  }
  
  public ResultInfo createOrder(SdkChargeInfo info, Activity activity)
  {
    this.activity = activity;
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
  
  /**
   * Exit handler built on the SdkCallback container type: code 0 reports onExitResult with 0, any
   * other code reports 2, and onResult always returns false.
   */
  static class ExitCallback
    extends SdkCallback<String>
  {
    final SinaPlugin plugin;
    
    ExitCallback(SinaPlugin plugin)
    {
      super();
      this.plugin = plugin;
    }
    
    protected boolean onResult(int code, String msg)
    {
      return handleResult(code, msg);
    }
    
    protected boolean handleResult(int code, String msg)
    {
      if (code == 0) {
        this.plugin.listener.onExitResult("退出游戏", 0);
      } else {
        this.plugin.listener.onExitResult("继续游戏", 2);
      }
      return false;
    }
  }
  
  /**
   * Carries the plugin and the extend data onto a new thread for the enter-game report.
   */
  static class RoleReportRunnable
    implements Runnable
  {
    final SinaPlugin plugin;
    final SdkExtendData data;
    
    RoleReportRunnable(SinaPlugin plugin, SdkExtendData data)
    {
      this.plugin = plugin;
      this.data = data;
    }
    
    public void run()
    {
      // A looper must exist before the SDK call: Looper.loop throws without prepare, and
      // Looper.myLooper() in the callback would otherwise return null.
      Looper.prepare();
      SinaPlugin.reportRoleData(this.plugin, "enter", this.data);
      // Blocks until the callback quits the looper; if no answer ever comes, the thread stays
      // here.
      Looper.loop();
    }
  }
}
