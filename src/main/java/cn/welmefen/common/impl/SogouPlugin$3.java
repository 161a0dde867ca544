package cn.welmefen.common.impl;

import android.util.Log;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

class SogouPlugin$3
  implements SwitchUserListener
{
  final SogouPlugin plugin;
  
  SogouPlugin$3(SogouPlugin paramSogouPlugin)
  {
    this.plugin = paramSogouPlugin;
  }
  
  /**
   * The uid is stored as a decimal string. The switch is then reported with code 4 before login
   * handling runs with the flag set to true.
   */
  public void switchSuccess(int paramInt, UserInfo paramUserInfo)
  {
    Log.i("123", "switchSuccess");
    SogouPlugin.setUid(this.plugin, "" + String.valueOf(paramUserInfo.getUserId()));
    this.plugin.listener.onSwitchAccount("切换账号成功", 4);
    SogouPlugin.handleLogin(this.plugin, paramUserInfo, true);
  }
  
  /**
   * A failed switch is reported as a login failure with -1.
   */
  public void switchFail(int paramInt, String paramString)
  {
    Log.i("123", "switchFail");
    this.plugin.listener.onLoginFailed(-1);
  }
}
