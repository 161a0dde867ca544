package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import im.yixin.gamesdk.api.YXGameApi;

import org.junit.Test;

import standin.StandIn;

public class YixinTest extends ChainTest {
    @Test
    public void loginReachesUnityWithTheToken() throws Exception {
        String login = login("163game");
        // The expected text closes the uid right away, so the uid is empty.
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\"\""));
        assertTrue(login, login.contains("\"access_token\":\""));
    }

    @Test
    public void payTakesTheServersTradeAndRefusedOrdersSkipThePay() throws Exception {
        login("163game");
        PlatformInterface.doSdkPay("free", "nothing", "cb", 0, 0f, "");
        assertEquals("onPayCancel {\"type\":-1}", Game.await("onPaySuccess", "onPayCancel"));
        assertFalse(called("yixin.pay"));
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        // The recorded pay carries an id that starts with "yx".
        assertTrue(called("yixin.pay yx"));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        String paid = Game.await("onPaySuccess", "onPayCancel");
        // The order id sent to Unity is "163game", then word characters, a dash and digits.
        assertTrue(paid, paid.matches("onPaySuccess \\{\"orderId\":\"163game\\w+-\\d+\",\"iapId\":\"gem60\"}"));
    }

    @Test
    public void gamesLogoutLogsInAgainAndTheFloatWindowsReachesUnity() throws Exception {
        login("163game");
        PlatformInterface.GameToPlatformLogout();
        assertTrue(Game.await("LoginSuccess", "PlatformToGameLogout").startsWith("LoginSuccess"));
        // The floating window's logout must reach Unity as PlatformToGameLogout, not as a new
        // login.
        YXGameApi.floatWindowLogout();
        assertTrue(Game.await("LoginSuccess", "PlatformToGameLogout").startsWith("PlatformToGameLogout"));
    }

    @Test
    public void exitGoesThroughTheSdksPrompt() throws Exception {
        login("163game");
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called("yixin.exit"));
        // With exitQuit false, the prompt is recorded but nothing is sent to Unity.
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
    }
}
