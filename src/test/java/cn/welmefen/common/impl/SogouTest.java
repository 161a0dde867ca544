/*
 * Checks the "sogou" channel. Login carries a sessionKey and fails with code -1 on an empty
 * account. Pay reaches the SDK and succeeds only when billing pays. Switching account works from
 * the game side and from the SDK's floating menu, and both end in a new LoginSuccess. Exit goes
 * through the SDK prompt controlled by StandIn.exitQuit.
 */
package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;
import com.sogou.gamecenter.sdk.SogouGamePlatform;

import org.junit.Test;

import standin.StandIn;

public class SogouTest extends ChainTest {
    @Test
    public void loginReachesUnityAndFailsWithoutAnAccount() throws Exception {
        String login = login("sogou");
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\"") && login.contains("\"sessionKey\""));
        StandIn.account = "";
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", login("sogou"));
    }

    @Test
    public void payPaysOnlyWhenBillingPays() throws Exception {
        login("sogou");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        assertTrue(called("sogou.pay sogou"));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertTrue(Game.await("onPaySuccess", "onPayCancel").startsWith("onPaySuccess {\"orderId\":\"sogou"));
    }

    @Test
    public void theGamesSwitchLogsInAgain() throws Exception {
        login("sogou");
        PlatformInterface.GameToPlatformLogout();
        // A game-side logout is turned into an SDK user switch, which is followed by a new login.
        assertTrue(called("sogou.switchUser"));
        assertTrue(Game.await("LoginSuccess").startsWith("LoginSuccess"));
    }

    @Test
    public void theFloatingMenusSwitchReachesUnity() throws Exception {
        login("sogou");
        // A switch started from the SDK side first tells the game with PlatformToGameLogout, then
        // logs in again.
        SogouGamePlatform.getInstance().switchFromFloatMenu();
        assertTrue(sent("PlatformToGameLogout"));
        assertTrue(Game.await("LoginSuccess").startsWith("LoginSuccess"));
    }

    @Test
    public void exitGoesThroughTheSdk() throws Exception {
        login("sogou");
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called("sogou.exit"));
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
    }
}
