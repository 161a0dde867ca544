package cn.welmefen.common.impl;

import com.wett.cooperation.container.SdkCallback;

class SinaPlugin$4
  extends SdkCallback<String>
{
  final SinaPlugin plugin;
  
  SinaPlugin$4(SinaPlugin paramSinaPlugin)
  {
    super();
    this.plugin = paramSinaPlugin;
  }
  
  protected boolean onResult(int paramInt, String paramString)
  {
    return handleResult(paramInt, paramString);
  }
  
  /**
   * Code 0 reports quit (0) and any other code keeps playing with code 2. The method returns false
   * in every case.
   */
  protected boolean handleResult(int paramInt, String paramString)
  {
    if (paramInt == 0) {
      this.plugin.listener.onExitResult("退出游戏", 0);
    } else {
      this.plugin.listener.onExitResult("继续游戏", 2);
    }
    return false;
  }
}
