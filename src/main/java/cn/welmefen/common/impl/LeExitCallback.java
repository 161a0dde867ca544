/*
 * Reports the SDK exit-dialog choice to the owning LeChannel callback with an empty message:
 * confirm gives 0 and cancel gives -1.
 */
package cn.welmefen.common.impl;

import com.le.legamesdk.LeGameSDK;

class LeExitCallback implements LeGameSDK.ExitCallback {
    final LeChannel owner;

    LeExitCallback(LeChannel channel) {
        owner = channel;
    }

    @Override
    public void onSdkExitConfirmed() {
        owner.callback.onExitResult("", 0);
    }

    @Override
    public void onSdkExitCanceled() {
        owner.callback.onExitResult("", -1);
    }
}
