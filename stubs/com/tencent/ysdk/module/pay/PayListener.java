package com.tencent.ysdk.module.pay;

/** Stand-in for Tencent's YSDK (not the real SDK): the result of a recharge. */
public interface PayListener {
    void OnPayNotify(PayRet ret);
}
