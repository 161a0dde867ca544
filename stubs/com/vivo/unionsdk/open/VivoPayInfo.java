package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (not the real SDK): one purchase, amount in fen. */
public class VivoPayInfo {
    final String orderAmount;
    final String signature;
    final String appId;
    final String orderNumber;
    final String uid;

    public VivoPayInfo(String productName, String productDesc, String orderAmount, String signature, String appId,
            String orderNumber, String uid) {
        this.orderAmount = orderAmount;
        this.signature = signature;
        this.appId = appId;
        this.orderNumber = orderNumber;
        this.uid = uid;
    }
}
