package com.wett.cooperation.container;

/** Stand-in for the cooperation container SDK (not the real SDK): the answer to one call. */
public abstract class SdkCallback<T> {
    protected abstract boolean onResult(int code, T result);
}
