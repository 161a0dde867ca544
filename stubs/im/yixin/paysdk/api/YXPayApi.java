package im.yixin.paysdk.api;

import android.app.Activity;

import standin.StandIn;

/**
 * Stand-in for the Yixin pay SDK (not the real SDK): a trade whose gate URL is the one made for its
 * id pays (0) only when StandIn says paid; else it answers 1.
 */
public class YXPayApi {
    private final YXPayDelegate delegate;

    public YXPayApi(Activity activity, YXPayDelegate delegate) {
        this.delegate = delegate;
    }

    public void pay(YXTrade trade) {
        StandIn.record("yixin.pay " + trade.id);
        boolean valid = trade.id != null && !trade.id.isEmpty() && trade.gateUrl != null && trade.gateUrl.endsWith("/" + trade.id);
        delegate.onTradeComplete(valid && StandIn.paid ? 0 : 1);
    }
}
