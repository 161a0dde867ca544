package com.galrodex.example;

import com.galrodex.platform.PlatformInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the game's calls in order for the channel given as -Dchannel, signing in as
 * -Daccount (tapping -Dtap on a channel's login dialog), and prints every message that reaches
 * Unity ("[unity] ...") and every call the SDK stand-ins get ("[sdk] ...").
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    private static final String TAP = System.getProperty("tap", "QQ");

    @Test
    public void play() throws Exception {
        String channel = System.getProperty("channel", "oppo");
        String login = launch(channel, true);
        // a game reports its role and pays only for a signed-in player
        if (login != null && login.startsWith("LoginSuccess")) {
            PlatformInterface.DealMessage(1, "1");
            PlatformInterface.DealMessage(2, "Server 1");
            PlatformInterface.DealMessage(3, "10001");
            PlatformInterface.DealMessage(4, "Hero");
            PlatformInterface.DealMessage(5, "1");
            PlatformInterface.DealMessage(11, "");
            PlatformInterface.DealMessage(12, "");
            PlatformInterface.DealMessage(5, "2");
            PlatformInterface.doSdkPay("gem60", "60 gems", "cb-1", 60, 6f, "A pile of gems");
            Game.await("onPaySuccess", "onPayCancel");
        }
        PlatformInterface.ExitGame();
        Game.await("OnPlatformExit");
        // the player starts the game again: a channel that kept the sign-in logs in without a choice
        launch(channel, false);
        PlatformInterface.GameToPlatformLogout();
        Game.tap(TAP);
        Game.await("PlatformToGameLogout", "LoginSuccess", "LoginCancel");
    }

    /**
     * Starts the game, inits the channel and logs in, tapping -Dtap on its login dialog if told to;
     * answers the login's message to Unity, or null when none came.
     */
    private static String launch(String channel, boolean tap) throws Exception {
        Game.start(channel);
        System.out.println("channel " + PlatformInterface.getChannelName() + " id " + PlatformInterface.getChannelID()
                + " app " + PlatformInterface.getAppName());
        PlatformInterface.initThirdSdk();
        Game.await("onInitResult");
        PlatformInterface.doSdkLogin();
        if (tap) {
            Game.tap(TAP);
        }
        return Game.await("LoginSuccess", "LoginCancel");
    }
}
