package com.hunantv.imgo.activity.sdk.interfac;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;

/** Stand-in for the imgo SDK (not the real SDK): the answer to a pay. */
public interface PayCallBack {
    void paySuccess(OrderInfo orderInfo);

    void payFailed(int code, String msg);

    void cancel();
}
