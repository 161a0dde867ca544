/*
 * Receives the SDK's init process events. Finishing init is only logged. The splash end sets
 * MiChannel's static splash-finished flag and posts what 20000 to the owner's handler.
 */
package cn.welmefen.common.impl;

import com.xiaomi.gamecenter.sdk.OnInitProcessListener;

import cn.welmefen.common.util.Logger;

import java.util.List;

class MiInitListener implements OnInitProcessListener {
    final MiChannel owner;

    MiInitListener(MiChannel channel) {
        owner = channel;
    }

    @Override
    public void finishInitProcess(List<String> notificationList, int errMsg) {
        Logger.log("mi initGamesApi finishInitProcess");
    }

    @Override
    public void onMiSplashEnd() {
        // 这里写闪屏结束后的代码
        Logger.log("mi initGamesApi onMiSplashEnd");
        // The flag is set before posting, since MiHandler's 10000 polling reads it to decide when
        // init is complete.
        MiChannel.setSplashFinished(true);
        MiChannel.getHandler(owner).sendEmptyMessage(20000);
    }
}
