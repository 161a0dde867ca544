package cn.welmefen.common.impl;

import com.sogou.gamecenter.sdk.listener.PayCallbackListener;

class SogouPlugin$4
  implements PayCallbackListener
{
  final SogouPlugin plugin;
  
  SogouPlugin$4(SogouPlugin paramSogouPlugin)
  {
    this.plugin = paramSogouPlugin;
  }
  
  /**
   * Success reports 0 without looking at the returned strings.
   */
  public void paySuccess(String paramString1, String paramString2)
  {
    this.plugin.listener.onPayResult(0);
  }
  
  /**
   * Every failure reports -2, whether or not a message is present.
   */
  public void payFail(int paramInt, String paramString1, String paramString2)
  {
    if (paramString1 != null) {
      this.plugin.listener.onPayResult(-2);
    } else {
      this.plugin.listener.onPayResult(-2);
    }
  }
}
