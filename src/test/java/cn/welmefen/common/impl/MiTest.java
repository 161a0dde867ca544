package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import cn.welmefen.common.entry.CommonBackLoginInfo;

import org.junit.Test;

import standin.StandIn;

public class MiTest extends ChainTest {
    @Test
    public void initIsReportedOnceTheSplashHasEnded() throws Exception {
        Game.start("mi");
        PlatformInterface.initThirdSdk();
        assertTrue(called("mi.init"));
        // The init result is not sent as soon as initThirdSdk returns; it arrives later, so the
        // test waits for it with Game.await.
        assertFalse(sent("onInitResult"));
        assertEquals("onInitResult {\"code\":0,\"msg\":\"初始化成功\"}", Game.await("onInitResult"));
    }

    @Test
    public void loginReachesUnityOrFailsWithoutAnAccount() throws Exception {
        String login = login("mi");
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\"mi"));
        // With an empty account the second login fails, so await is given both names and returns
        // LoginCancel with code -1.
        StandIn.account = "";
        PlatformInterface.doSdkLogin();
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", Game.await("LoginSuccess", "LoginCancel"));
    }

    @Test
    public void loginEarnsTheBonus() throws Exception {
        // Cleared first, so the assertion below can pass only if this login sets isReward again.
        CommonBackLoginInfo.getInstance().isReward = false;
        login("mi");
        assertTrue(CommonBackLoginInfo.getInstance().isReward);
    }

    @Test
    public void payPaysOnlyWhenBillingPays() throws Exception {
        login("mi");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        // Billing declined gives a type -2 cancel; once paid is set, the same pay succeeds with an
        // order id that starts with the channel key.
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertTrue(Game.await("onPaySuccess", "onPayCancel").startsWith("onPaySuccess {\"orderId\":\"mi"));
    }

    @Test
    public void exitQuitsOnlyWhenThePlayerQuits() throws Exception {
        login("mi");
        // With exitQuit false the SDK's exit prompt is called but no OnPlatformExit is sent; with
        // true, the exit reports showGameExit 0.
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called("mi.exit"));
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
    }

    @Test
    public void logoutLogsInAgain() throws Exception {
        login("mi");
        PlatformInterface.GameToPlatformLogout();
        assertTrue(Game.await("LoginSuccess").startsWith("LoginSuccess"));
    }
}
