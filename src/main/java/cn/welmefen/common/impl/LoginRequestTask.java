/*
 * Asks the SDK callback to run the login request with the given parameters and passes the returned
 * string, unchanged, to the channel's result handler.
 */
package cn.welmefen.common.impl;

import java.util.HashMap;

class LoginRequestTask implements Runnable {
    private final YsdkWandouChannel channel;
    private final HashMap params;

    LoginRequestTask(YsdkWandouChannel channel, HashMap params) {
        this.channel = channel;
        this.params = params;
    }

    @Override
    public void run() {
        String result = this.channel.sdkCallback.requestLogin(this.params);
        YsdkWandouChannel.handleLoginResult(this.channel, result);
    }
}
