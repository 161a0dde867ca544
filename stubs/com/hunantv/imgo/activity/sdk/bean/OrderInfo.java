package com.hunantv.imgo.activity.sdk.bean;

/** Stand-in for the imgo SDK (not the real SDK): a paid order. */
public class OrderInfo {
    public final String orderId;

    public OrderInfo(String orderId) {
        this.orderId = orderId;
    }
}
