package cn.welmefen.common.impl;

import android.os.Looper;

import cn.welmefen.common.entry.SdkExtendData;

class SinaPlugin$5
  implements Runnable
{
  final SinaPlugin plugin;
  final SdkExtendData data;
  
  SinaPlugin$5(SinaPlugin paramSinaPlugin, SdkExtendData paramSdkExtendData)
  {
    this.plugin = paramSinaPlugin;
    this.data = paramSdkExtendData;
  }
  
  /**
   * Looper.prepare gives this thread a message queue for reportRoleData. loop() then blocks the
   * thread until the looper quits.
   */
  public void run()
  {
    Looper.prepare();
    SinaPlugin.reportRoleData(this.plugin, "enter", this.data);
    Looper.loop();
  }
}
