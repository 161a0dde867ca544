package cn.welmefen.common.impl;

import cn.welmefen.common.util.Logger;

import com.samsung.interfaces.callback.IPayResultCallback;
import com.samsung.sdk.main.IAppPayOrderUtils;

class SamsungPlugin$2
  implements IPayResultCallback
{
  final SamsungPlugin plugin;
  
  SamsungPlugin$2(SamsungPlugin paramSamsungPlugin)
  {
    this.plugin = paramSamsungPlugin;
  }
  
  /**
   * Success (0) needs code 0 and a signature that passes checkPayResult with the pay key. A failed
   * check reports -2.
   */
  public void onPayResult(int paramInt, String paramString1, String paramString2)
  {
    Logger.log("onPayResult resultCode = " + paramInt);
    // Codes other than 0 are only logged, and the listener gets no pay result.
    switch (paramInt)
    {
    case 0: 
      if (IAppPayOrderUtils.checkPayResult(paramString1, SamsungPlugin.getPayKey(this.plugin))) {
        this.plugin.listener.onPayResult(0);
      } else {
        this.plugin.listener.onPayResult(-2);
      }
      break;
    }
    Logger.log("requestCode:" + paramInt + ",signvalue:" + paramString1 + ",resultInfo:" + paramString2);
  }
}
