package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (not the real SDK): receives the order results it pushes. */
public interface OrderResultEventHandler {
    void process(OrderResultInfo info);
}
