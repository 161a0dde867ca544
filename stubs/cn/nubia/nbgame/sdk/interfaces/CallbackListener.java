package cn.nubia.nbgame.sdk.interfaces;

/** Stand-in for the Nubia game SDK (not the real SDK): a result with its code, 0 for success. */
public interface CallbackListener<T> {
    void callback(int responseCode, T result);
}
