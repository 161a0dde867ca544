package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi game SDK (not the real SDK): the login bonus check's answer. */
public interface RewardListener {
    void onSuccess(String userId, String nonce, boolean isReward);

    void onError(int errorCode);
}
