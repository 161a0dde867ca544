/*
 * When the SDK requests a re-login, reports a logout with code 0 through the callback held by the
 * enclosing ZqhyLoginCallback.
 */
package cn.welmefen.common.impl;

import cn.welmefen.common.util.Logger;

import com.zqhy.sdk.callback.ReLoginCallBack;

class ZqhyReLoginCallback implements ReLoginCallBack {
    final ZqhyLoginCallback outer;

    ZqhyReLoginCallback(ZqhyLoginCallback loginCallback) {
        outer = loginCallback;
    }

    @Override
    public void onReLogin() {
        Logger.log("");
        outer.callback.onLogoutResult("", 0);
    }

}
