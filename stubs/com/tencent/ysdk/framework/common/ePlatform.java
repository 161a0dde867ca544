package com.tencent.ysdk.framework.common;

/** Stand-in for Tencent's YSDK (not the real SDK): the sign-in platforms, QQ is 1 and WeChat 2. */
public enum ePlatform {
    None, QQ, WX
}
