package com.bignox.sdk.export.entity;

/** Stand-in for the Nox SDK (not the real SDK): an order to pay. */
public class KSConsumeEntity {
    public final String orderId;
    public final int fen;
    public final String goodsTitle;

    public KSConsumeEntity(String orderId, int fen, String goodsTitle) {
        this.orderId = orderId;
        this.fen = fen;
        this.goodsTitle = goodsTitle;
    }
}
