package com.galrodex.platform;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galrodex.example.Game;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Base of the tests that run a channel through PlatformInterface, as the Unity game does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ChainTest {
    @Before
    public void resetStandIns() {
        StandIn.account = "player1";
        StandIn.paid = false;
        StandIn.exitQuit = true;
    }

    /** Starts the channel, inits it and logs in; answers the login's message to Unity. */
    protected static String login(String channel) throws Exception {
        Game.start(channel);
        PlatformInterface.initThirdSdk();
        assertTrue(Game.await("onInitResult").contains("\"code\":0"));
        PlatformInterface.doSdkLogin();
        return Game.await("LoginSuccess", "LoginCancel");
    }

    /** Whether a message to the method is waiting for Unity, once the UI thread is idle. */
    protected static boolean sent(String method) {
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (UnityPlayer.messages) {
            for (String[] message : UnityPlayer.messages) {
                if (message[1].equals(method)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether an SDK stand-in gets a call that starts with the text within five seconds, from any thread. */
    protected static boolean reached(String call) throws InterruptedException {
        for (int i = 0; i < 500 && !called(call); i++) {
            Thread.sleep(10);
        }
        return called(call);
    }

    /** Whether an SDK stand-in got a call that starts with the text. */
    protected static boolean called(String call) {
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (StandIn.calls) {
            for (String c : StandIn.calls) {
                if (c.startsWith(call)) {
                    return true;
                }
            }
        }
        return false;
    }
}
