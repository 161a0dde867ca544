package cn.welmefen.common.impl;

import cn.welmefen.common.util.Logger;

import com.samsung.sdk.notice.callback.SamsungNoticeLoginCallback;

class SamsungPlugin$1$1
  implements SamsungNoticeLoginCallback
{
  final SamsungPlugin$1 parent;
  
  SamsungPlugin$1$1(SamsungPlugin$1 param1)
  {
    this.parent = param1;
  }
  
  /**
   * The notice result is only logged. No code reaches the listener.
   */
  public void noticeLoginCallBack(int paramInt, String paramString)
  {
    Logger.log("showLoginNotice : code = " + paramInt + " msg = " + paramString);
    switch (paramInt)
    {
    }
  }
}
