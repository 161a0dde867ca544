/*
 * Relays the SDK's init completion to the VipGradeCallback supplied at construction, passing null
 * because the SDK listener delivers no result data.
 */
package cn.welmefen.common.impl;

import cn.welmefen.common.callback.VipGradeCallback;

import com.mappn.sdk.init.InitControl;

class GfanInitListener implements InitControl.Listener {
    final GfanChannel owner;

    GfanInitListener(GfanChannel channel, VipGradeCallback callback) {
        owner = channel;
        this.callback = callback;
    }

    final VipGradeCallback callback;

    @Override
    public void onComplete() {
        callback.onComplete(null);
    }
}
