package com.galrodex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;

import com.galrodex.platform.PlatformInterface;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;
import standin.StandIn;

/**
 * Unity's side of the chain under Robolectric, shared by the example and the tests: starts the
 * Unity activity for a channel and reads what reached Unity.
 */
public class Game {
    public static final String LISTENER = "PlatformListener";
    private static Activity sActivity;

    /** The Unity activity, created and resumed, for the channel; the platform server stand-in is up. */
    public static ActivityController<UnityActivity> start(String channel) throws Exception {
        UnityPlayer.messages.clear();
        StandIn.calls.clear();
        PlatformServer.requests.clear();
        setMetaData("DOD_CHANNEL_NAME", channel);
        ActivityController<UnityActivity> controller = Robolectric.buildActivity(UnityActivity.class).setup();
        sActivity = controller.get();
        PlatformServer.start(PlatformInterface.GetDodSdkCfg("platform_server"));
        return controller;
    }

    /** Sets a manifest meta-data value; it holds for activities built after this. */
    public static void setMetaData(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }

    /**
     * Runs the UI thread, its clock moving as time passes, until a message to one of the methods
     * reaches Unity, and takes it: "method data", or null when none came within eight seconds.
     */
    public static String await(String... methods) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            synchronized (UnityPlayer.messages) {
                for (Iterator<String[]> it = UnityPlayer.messages.iterator(); it.hasNext(); ) {
                    String[] message = it.next();
                    if (Arrays.asList(methods).contains(message[1])) {
                        it.remove();
                        return message[1] + " " + message[2];
                    }
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Taps the view showing the text on the dialog on screen, once the UI thread is idle; false when none. */
    public static boolean tap(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> views = new ArrayList<View>();
        // the latest dialog of this game's activity: a thread an earlier game left may still show its own
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != sActivity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == sActivity) {
                views.clear();
                dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            }
        }
        return !views.isEmpty() && views.get(0).performClick();
    }
}
