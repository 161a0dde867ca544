package cn.welmefen.common.impl;

import cn.welmefen.common.util.Logger;

import com.samsung.sdk.notice.callback.SamsungNoticeQuitCallback;

class SamsungPlugin$3
  implements SamsungNoticeQuitCallback
{
  final SamsungPlugin plugin;
  
  SamsungPlugin$3(SamsungPlugin paramSamsungPlugin)
  {
    this.plugin = paramSamsungPlugin;
  }
  
  public void noticeQuitCallBack(int paramInt, String paramString)
  {
    Logger.log("noticeQuitCallBack : code = " + paramInt + " msg = " + paramString);
    // Code 1 keeps playing (-1) and code 2 quits (0). Other codes send no exit result.
    switch (paramInt)
    {
    case 1: 
      this.plugin.listener.onExitResult("继续游戏", -1);
      break;
    case 2: 
      this.plugin.listener.onExitResult("退出游戏", 0);
    }
  }
}
