package com.iqiyi.sdk.platform;

/** Stand-in for the iQiyi SDK (not the real SDK): a signed-in player. */
public class GameUser {
    public String uid, timestamp, sign;
}
