/*
 * Ignores every share outcome: success, error and cancel from the YSDK share module all return
 * without touching the channel or reporting anything.
 */
package cn.welmefen.common.impl;

import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.ShareRet;

class NoOpShareCallback implements ShareCallBack {
    private final YsdkWandouChannel channel;

    NoOpShareCallback(YsdkWandouChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onSuccess(ShareRet shareRet) {
    }

    @Override
    public void onError(ShareRet shareRet) {
    }

    @Override
    public void onCancel(ShareRet shareRet) {
    }
}
