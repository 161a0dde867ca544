package com.samsung.sdk.main;

import standin.StandIn;

/** Stand-in for the Samsung pay SDK (not the real SDK): checks a signed pay result. */
public class IAppPayOrderUtils {
    /** Whether the result ends with "&sign=" and the digest of the text before it with the key. */
    public static boolean checkPayResult(String signvalue, String key) {
        int at = signvalue == null ? -1 : signvalue.lastIndexOf("&sign=");
        return at >= 0 && signvalue.substring(at + 6).equals(StandIn.digest(signvalue.substring(0, at) + key));
    }
}
