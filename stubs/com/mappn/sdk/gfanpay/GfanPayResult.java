package com.mappn.sdk.gfanpay;

/** Stand-in for the Gfan SDK (not the real SDK): the result of a pay, tagged with its order. */
public class GfanPayResult {
    public enum StatusCode {
        Success, Failure
    }

    private final String tag;
    private final StatusCode status;

    GfanPayResult(String tag, StatusCode status) {
        this.tag = tag;
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public StatusCode getStatusCode() {
        return status;
    }
}
