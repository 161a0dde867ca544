package im.yixin.gamesdk.api;

/** Stand-in for the Yixin game SDK (not the real SDK): one result under its key. */
public interface YXGameCallbackListener<T> {
    void callback(int key, T data);
}
