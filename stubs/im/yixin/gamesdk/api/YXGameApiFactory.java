package im.yixin.gamesdk.api;

import android.app.Activity;

/** Stand-in for the Yixin game SDK (not the real SDK): makes the API; see YXGameApi. */
public class YXGameApiFactory {
    public static YXGameApi init(Activity activity, YXGameCallbackListener<Void> listener) {
        return new YXGameApi(activity, listener);
    }
}
