package com.tencent.ysdk.module.user;

/** Stand-in for Tencent's YSDK (not the real SDK): the answer of a user info query. */
public class UserRelationRet {
}
