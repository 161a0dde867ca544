package com.qq.gdt.action;

import org.json.JSONObject;

import standin.StandIn;

/** Stand-in for Tencent's GDT user action SDK (not the real SDK): records each action. */
public class GDTAction {
    public static void logAction(String actionType, JSONObject params) {
        StandIn.record("gdt.action " + actionType + " " + params);
    }
}
