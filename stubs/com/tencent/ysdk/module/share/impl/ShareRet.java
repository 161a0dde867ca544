package com.tencent.ysdk.module.share.impl;

/** Stand-in for Tencent's YSDK (not the real SDK): a share result. */
public class ShareRet {
}
