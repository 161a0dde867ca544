package im.yixin.paysdk.api;

/** Stand-in for the Yixin pay SDK (not the real SDK): the trade's result, 0 when paid. */
public interface YXPayDelegate {
    void onTradeComplete(int code);
}
