package com.ld.sdk.account.api;

/** Stand-in for the LD SDK (not the real SDK): the answer to a call, code 0 when it worked. */
public interface EntryCallback {
    void callback(int code, String msg);
}
