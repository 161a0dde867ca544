package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (not the real SDK): status 0 paid, 3 untreated. */
public interface QueryOrderCallback {
    void onResult(int status, OrderResultInfo info);
}
