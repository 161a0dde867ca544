/*
 * Forwards the SDK's update check to a Handler. An available update is sent as what 0 with the
 * download URL in obj. No update is sent as an empty what 1.
 */
package cn.welmefen.common.impl;

import android.os.Handler;
import android.os.Message;

import com.sandglass.game.interf.SGUpdateCallBackInf;
import com.sandglass.game.model.UpdateInfo;

final class SandglassUpdateCallback implements SGUpdateCallBackInf {
    final Handler handler;

    SandglassUpdateCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(UpdateInfo result) {
        // 是否有更新
        if (result.isUpdate()) {
            // 更新地址
            String apkUrl = result.getUrl();
            // The handler may be null at construction, and in that case the result is dropped in
            // both branches.
            if (null != handler) {
                Message msg = new Message();
                // The receiver must cast obj back to String to read the URL.
                msg.obj = apkUrl;
                msg.what = 0;
                handler.sendMessage(msg);
            }
        } else {
            if (null != handler) {
                handler.sendEmptyMessage(1);
            }
        }
    }


}
