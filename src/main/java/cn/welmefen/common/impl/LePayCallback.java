/*
 * Converts the SDK's string pay status into the owning LeChannel callback's numeric result, 0 for
 * SUCCESS and -2 otherwise.
 */
package cn.welmefen.common.impl;

import cn.welmefen.common.util.Logger;

import com.le.legamesdk.LeGameSDK;

class LePayCallback implements LeGameSDK.PayCallback {
    final LeChannel owner;

    LePayCallback(LeChannel channel) {
        owner = channel;
    }

    @Override
    public void onPayResult(String status, String errorMessage) {

        // A switch on a String throws NullPointerException when status is null, and the match is
        // exact and case-sensitive, so "success" takes the failure branch.
        switch (status) {
            case "SUCCESS":
                owner.callback.onPayResult(0);
                break;
            default:
                Logger.log("status : " + status + " , errorMessage : " + errorMessage);
                owner.callback.onPayResult(-2);
                break;
        }
    }
}
