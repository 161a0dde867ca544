package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import standin.StandIn;

/**
 * Stand-in for the vivo union SDK (not the real SDK). Sign-in gives StandIn's account (cancelled
 * without one); pay succeeds only when StandIn says paid, for the signed-in user and an order whose
 * signature matches, and each pay pushes its order result to the registered handler; a query answers
 * 0 for a paid order, 3 for another; the exit prompt follows StandIn.
 */
public class VivoUnionSDK {
    private static final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<String>());
    private static String appId;
    private static String openId;
    private static VivoAccountCallback accountCallback;
    private static OrderResultEventHandler orderHandler;

    public static void initSdk(Context context, String appId, boolean debug) {
        StandIn.record("vivo.initSdk " + appId);
        VivoUnionSDK.appId = appId;
    }

    public static String getChannelInfo(Context context) {
        return "vivo-" + StandIn.digest(context.getPackageName() + appId);
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        orderHandler = handler;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        StandIn.record("vivo.login");
        if (!StandIn.signedIn()) {
            openId = null;
            accountCallback.onVivoAccountLoginCancel();
            return;
        }
        openId = "vv" + StandIn.digest(StandIn.account + appId);
        accountCallback.onVivoAccountLogin(StandIn.account, openId, StandIn.digest(openId + System.nanoTime()));
    }

    /**
     * Decides at once and shows nothing, where the real SDK opens vivo's payment screen.
     */
    public static void pay(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        StandIn.record("vivo.pay " + info.orderNumber + " " + info.orderAmount);
        boolean paid = StandIn.paid && openId != null && openId.equals(info.uid)
                && info.signature.equals(StandIn.digest(info.appId + "&" + info.orderNumber + "&" + info.orderAmount));
        if (paid) {
            paidOrders.add(info.orderNumber);
        }
        callback.onVivoPayResult(info.orderNumber, paid, paid ? "0" : "-1");
        if (orderHandler != null) {
            orderHandler.process(new OrderResultInfo(info.orderNumber, info.orderAmount));
        }
    }

    public static void queryOrderResult(OrderResultInfo info, QueryOrderCallback callback) {
        callback.onResult(paidOrders.contains(info.orderNumber) ? 0 : 3, info);
    }

    /**
     * Only records the order, where the real SDK reports its completion to vivo.
     */
    public static void sendCompleteOrderNotification(OrderResultInfo info) {
        StandIn.record("vivo.completeOrder " + info.orderNumber);
    }

    /**
     * Answers at once from StandIn.exitQuit, where the real SDK shows vivo's exit prompt.
     */
    public static void exit(Activity activity, VivoExitCallback callback) {
        StandIn.record("vivo.exit");
        if (StandIn.exitQuit) {
            callback.onExitConfirm();
        } else {
            callback.onExitCancel();
        }
    }

    /**
     * Only records the role, where the real SDK sends it to vivo.
     */
    public static void reportRoleInfo(VivoRoleInfo info) {
        StandIn.record("vivo.reportRoleInfo " + info.roleId + " " + info.roleName + " " + info.roleLevel + " " + info.serviceAreaId);
    }
}
