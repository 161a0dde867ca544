package cn.welmefen.common.impl;

import cn.welmefen.common.callback.VipGradeCallback;

import com.mappn.sdk.init.InitControl;

class GfanInitListener implements InitControl.Listener {
    final GfanChannel owner;

    GfanInitListener(GfanChannel channel, VipGradeCallback d) {
        owner = channel;
        callback = d;
    }

    final VipGradeCallback callback;

    @Override
    public void onComplete() {
        callback.onComplete(null);
    }
}
