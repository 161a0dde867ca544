package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (not the real SDK): an order result the SDK pushes. */
public class OrderResultInfo {
    final String orderNumber;
    final String orderAmount;

    OrderResultInfo(String orderNumber, String orderAmount) {
        this.orderNumber = orderNumber;
        this.orderAmount = orderAmount;
    }

    @Override
    public String toString() {
        return "order " + orderNumber + " amount " + orderAmount;
    }
}
