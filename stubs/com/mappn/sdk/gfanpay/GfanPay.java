package com.mappn.sdk.gfanpay;

import android.app.Activity;

import com.mappn.sdk.login.LoginControl;

import standin.StandIn;

/** Stand-in for the Gfan SDK (not the real SDK): pay succeeds only for a signed-in player when StandIn says paid. */
public class GfanPay {
    public interface Listener {
        void onComplete(GfanPayResult result);
    }

    public static void pay(Activity activity, String orderId, int amount, Listener listener) {
        StandIn.record("gfan.pay " + orderId + " " + amount);
        boolean paid = LoginControl.uid != null && StandIn.paid;
        listener.onComplete(new GfanPayResult(orderId, paid ? GfanPayResult.StatusCode.Success
                : GfanPayResult.StatusCode.Failure));
    }
}
