package cn.welmefen.common.impl;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

class SogouPlugin$6
  implements SwitchUserListener
{
  final SogouPlugin plugin;
  
  SogouPlugin$6(SogouPlugin paramSogouPlugin)
  {
    this.plugin = paramSogouPlugin;
  }
  
  /**
   * No switch result is sent here. Login handling runs with the flag set to false.
   */
  public void switchSuccess(int paramInt, UserInfo paramUserInfo)
  {
    SogouPlugin.setUid(this.plugin, "" + String.valueOf(paramUserInfo.getUserId()));
    SogouPlugin.handleLogin(this.plugin, paramUserInfo, false);
  }
  
  /**
   * A failed switch is reported as a login failure with -1.
   */
  public void switchFail(int paramInt, String paramString)
  {
    this.plugin.listener.onLoginFailed(-1);
  }
}
