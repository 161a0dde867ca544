package com.webus.sdk.utils;

/** Stand-in for the Webus service SDK (not the real SDK): told when the service connects or is ready. */
public interface USListener {
    void qdServiceCallFunc();
}
