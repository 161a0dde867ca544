/*
 * Records a bonus check result on the shared CommonBackLoginInfo singleton: a successful check
 * with isReward true sets its isReward flag, and errors are only logged.
 */
package cn.welmefen.common.impl;

import cn.welmefen.common.entry.CommonBackLoginInfo;
import cn.welmefen.common.util.Logger;

import com.xiaomi.gamecenter.sdk.RewardListener;

class MiRewardListener implements RewardListener {
    final MiChannel owner;

    MiRewardListener(MiChannel channel) {
        owner = channel;
    }

    @Override
    public void onSuccess(String userId, String nonce, boolean isReward) {
        Logger.log("mi checkBonus onSuccess isReward=" + isReward);
        // The flag is only ever set to true here, so a false result leaves any earlier true in
        // place.
        if (isReward) {
            CommonBackLoginInfo.getInstance().isReward = true;
        }
    }

    @Override
    public void onError(int errorCode) {
        Logger.log("mi checkBonus onError");
    }
}
