package com.qdazzle.commonsdk;

import android.os.Bundle;

/** Stand-in for the qdazzle common SDK (not the real SDK): each of its answers, by event type. */
public interface ICommonCallback {
    void commonCallFunc(int type, int returnCode, String message, Bundle bundle);
}
