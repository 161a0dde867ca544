package com.tencent.ysdk.module.share;

import com.tencent.ysdk.module.share.impl.ShareRet;

/** Stand-in for Tencent's YSDK (not the real SDK): the outcome of a share. */
public interface ShareCallBack {
    void onSuccess(ShareRet shareRet);

    void onError(ShareRet shareRet);

    void onCancel(ShareRet shareRet);
}
