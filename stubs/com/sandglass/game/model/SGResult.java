package com.sandglass.game.model;

/** Stand-in for the sandglass SDK (not the real SDK): a call's result and its message. */
public class SGResult {
    private final boolean ok;
    private final String msg;

    public SGResult(boolean ok, String msg) {
        this.ok = ok;
        this.msg = msg;
    }

    public boolean isOK() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }
}
