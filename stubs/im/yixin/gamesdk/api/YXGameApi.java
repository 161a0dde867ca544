package im.yixin.gamesdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import standin.StandIn;

/**
 * Stand-in for the Yixin game SDK (not the real SDK). Init answers key 0 on the UI thread once the
 * API is handed back; sign-in gives StandIn's account a token (key 1000; without an account it
 * answers nothing); logout answers key 1001, as does a logout in the floating window
 * (floatWindowLogout); the exit prompt answers StandIn's choice.
 */
public class YXGameApi {
    private static YXGameApi current;
    private final YXGameCallbackListener<Void> listener;
    private final String gameId;
    private String token;

    YXGameApi(Activity activity, YXGameCallbackListener<Void> listener) {
        this.listener = listener;
        this.gameId = StandIn.digest(activity.getPackageName());
        current = this;
        StandIn.record("yixin.init " + gameId);
        new Handler(Looper.getMainLooper()).post(() -> listener.callback(0, null));
    }

    /** The player logs out in the SDK's floating window. */
    public static void floatWindowLogout() {
        current.logout();
    }

    public String getGameId() {
        return gameId;
    }

    public String getToken() {
        return token;
    }

    public void login(Activity activity) {
        StandIn.record("yixin.login");
        if (StandIn.signedIn()) {
            token = StandIn.digest(StandIn.account + gameId + System.nanoTime());
            listener.callback(1000, null);
        }
    }

    public void logout() {
        StandIn.record("yixin.logout");
        token = null;
        listener.callback(1001, null);
    }

    public void exit(Activity activity, YXGameCallbackListener<Boolean> callback) {
        StandIn.record("yixin.exit");
        callback.callback(0, StandIn.exitQuit);
    }
}
