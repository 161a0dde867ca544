package com.tencent.ysdk.module.pay;

/**
 * Stand-in for Tencent's YSDK (not the real SDK): a recharge result. ret 0 with payState 0 is paid;
 * a nonzero ret says why not in flag (4001: cancelled).
 */
public class PayRet {
    public int ret;
    public int flag;
    public int payState;
    public int payChannel;
    public int provideState;
    public int realSaveNum;
    public int platform;
    public String msg;
    public String extendInfo;
    public String ysdkExtInfo;
}
