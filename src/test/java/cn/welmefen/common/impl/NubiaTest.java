package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import org.junit.Test;

import standin.StandIn;

public class NubiaTest extends ChainTest {
    @Test
    public void loginReachesUnityWithTheAccountsUid() throws Exception {
        String login = login("nubia");
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\"nb"));
        assertTrue(login.contains("\"session_id\""));
    }

    @Test
    public void emptyAccountCancelsTheLogin() throws Exception {
        StandIn.account = "";
        // login returns whichever login message arrives, so the failed login's LoginCancel is
        // compared directly.
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", login("nubia"));
    }

    @Test
    public void initFailsWithoutAnAppKey() throws Exception {
        // Set before Game.start, so the channel started below sees an empty APP_KEY and init fails
        // with code -1.
        Game.setMetaData("APP_KEY", "");
        Game.start("nubia");
        PlatformInterface.initThirdSdk();
        assertEquals("onInitResult {\"code\":-1,\"msg\":\"初始化失败,获取参数失败\"}", Game.await("onInitResult"));
    }

    @Test
    public void paySignsTheServerOrderAndPaysOnlyWhenBillingPays() throws Exception {
        login("nubia");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        // The SDK pay was called with the channel argument even though billing then declined.
        assertTrue(called("nubia.doPay nubia"));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertTrue(Game.await("onPaySuccess", "onPayCancel").startsWith("onPaySuccess {\"orderId\":\"nubia"));
    }

    @Test
    public void exitLeavesThePromptToTheGame() throws Exception {
        login("nubia");
        // Switching accounts is unsupported here, and showGameExit 1 leaves the exit prompt to the
        // game.
        assertFalse(PlatformInterface.supportSwitchAccount());
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":1}", Game.await("OnPlatformExit"));
    }

    @Test
    public void reLoginAfterTheGamesLogout() throws Exception {
        login("nubia");
        // ReLogin is 0 right after login and becomes 1 only after GameToPlatformLogout; a new
        // LoginSuccess follows.
        assertEquals(0, PlatformInterface.ReLogin());
        PlatformInterface.GameToPlatformLogout();
        assertEquals(1, PlatformInterface.ReLogin());
        assertTrue(Game.await("LoginSuccess").startsWith("LoginSuccess"));
    }
}
