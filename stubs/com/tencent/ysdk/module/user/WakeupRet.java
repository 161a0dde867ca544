package com.tencent.ysdk.module.user;

/** Stand-in for Tencent's YSDK (not the real SDK): a start from QQ or WeChat, told by its flag. */
public class WakeupRet {
    public int flag;
}
