package cn.welmefen.common.impl;

import android.content.Context;

import com.sogou.gamecenter.sdk.listener.OnExitListener;

class SogouPlugin$5
  extends OnExitListener
{
  final SogouPlugin plugin;
  
  SogouPlugin$5(SogouPlugin paramSogouPlugin, Context paramContext)
  {
    super(paramContext);
    this.plugin = paramSogouPlugin;
  }
  
  /**
   * When the exit flow completes, it always reports quit with code 0.
   */
  public void onCompleted()
  {
    this.plugin.listener.onExitResult("游戏退出", 0);
  }
}
