/*
 * Maps the SDK exit-dialog choices onto the ZqhyChannel callback. Confirming exit reports 0, while
 * continuing the game or cancelling both report -1. The Activity is held only for submitting role
 * data on exit.
 */
package cn.welmefen.common.impl;

import android.app.Activity;

import cn.welmefen.common.util.Logger;

import com.zqhy.sdk.callback.ExitCallBack;

class ZqhyExitCallback implements ExitCallBack {
    final ZqhyChannel owner;
    final Activity activity;

    ZqhyExitCallback(ZqhyChannel channel, Activity activity) {
        owner = channel;
        this.activity = activity;
    }

    @Override
    public void onExit() {
        Logger.log("onExit");
        // Stored role data is submitted with type 3 before the exit result is reported, and only
        // when the channel holds some; otherwise exit is reported directly.
        if (ZqhyChannel.hasRoleData(owner)) {
            ZqhyChannel.submitRoleData(owner, activity, ZqhyChannel.getRoleData(owner), 3);
        }

        ZqhyChannel.getCallback(owner).onExitResult("", 0);
    }

    @Override
    public void onContinueGame() {
        Logger.log("onContinueGame");
        ZqhyChannel.getCallback(owner).onExitResult("", -1);
    }

    @Override
    public void onCancel() {
        Logger.log("onCancel");
        ZqhyChannel.getCallback(owner).onExitResult("", -1);
    }

}
