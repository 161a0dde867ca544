package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.MetaDataUtil;

import com.samsung.sdk.main.SamsungGameSdk;
import com.samsung.sdk.notice.SamsungNoticeSdk;
import com.samsung.sdk.notice.main.SamsungNoticeSignUtils;

/**
 * Channel adapter over the Samsung game SDK. Its callbacks are the classes SamsungPlugin$1..$4, so it
 * makes no anonymous class (javac would give one the same name).
 */
public class SamsungPlugin
  implements ChannelSdk
{
  SdkCallback2 listener;
  private int appId;
  private String appKey;
  private String payKey;
  private String uid;
  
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
    if (SamsungGameSdk.init(activity, this.appId, this.payKey)) {
      this.listener.onInitResult("初始化成功", 0);
    } else {
      this.listener.onInitResult("初始化失败", -1);
    }
  }
  
  /**
   * The first login shows the login notice (SamsungPlugin$1).
   */
  public void login(Activity activity, SdkLoginInfo info)
  {
    SamsungGameSdk.login(activity, new SamsungPlugin$1(this, activity));
  }
  
  /**
   * Switching account logs in again without the notice (SamsungPlugin$4).
   */
  public void logout(Activity activity, SdkLoginInfo info)
  {
    SamsungGameSdk.login(activity, new SamsungPlugin$4(this));
  }
  
  public void pay(Activity activity, SdkChargeInfo info)
  {
    SamsungGameSdk.startPay(activity, this.appId, info.getOrderId(), info.getAmount(), info.getProductName(), this.uid, info.getCallBackInfo(), new SamsungPlugin$2(this));
  }
  
  public ResultInfo createOrder(SdkChargeInfo info, Activity activity)
  {
    return null;
  }
  
  /**
   * The quit notice asks the player; its answer comes through SamsungPlugin$3.
   */
  public boolean exit(Activity activity)
  {
    SamsungNoticeSdk.showQuitNotice(activity, this.appId, SamsungNoticeSignUtils.getNoticeParams(this.appId, activity.getPackageName(), this.appKey), new SamsungPlugin$3(this));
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
}
