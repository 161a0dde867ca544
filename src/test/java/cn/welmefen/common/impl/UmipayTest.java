package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import org.junit.Test;

import standin.StandIn;

public class UmipayTest extends ChainTest {
    @Test
    public void loginGivesTheOpenIdOrFailsWithoutAnAccount() throws Exception {
        String login = login("umipay");
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\"um"));
        assertTrue(login.contains("\"sign\""));
        // An empty account makes the second sign-in fail; resetStandIns puts back "player1" before
        // the next test.
        StandIn.account = "";
        PlatformInterface.doSdkLogin();
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", Game.await("LoginSuccess", "LoginCancel"));
    }

    @Test
    public void payPaysOnlyWhenBillingPays() throws Exception {
        login("umipay");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        // paid is false after the reset, so this first pay reaches billing and is answered with
        // type -2.
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertTrue(Game.await("onPaySuccess", "onPayCancel").startsWith("onPaySuccess {\"orderId\":\"umipay"));
    }

    @Test
    public void exitQuitsOnlyWhenThePlayerQuits() throws Exception {
        login("umipay");
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called("umipay.exit"));
        // sent idles the main looper first, so a message posted to the UI thread would already be
        // counted; with exitQuit false there is none.
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
    }

    @Test
    public void logoutComesBackThroughTheAccountListener() throws Exception {
        login("umipay");
        PlatformInterface.GameToPlatformLogout();
        assertNotNull(Game.await("PlatformToGameLogout"));
    }

    @Test
    public void roleReportsReachTheSdkFromTheirThreads() throws Exception {
        login("umipay");
        // Codes 1, 3, 4 and 5 hold the area, role id, name and level, and 11 then asks for the
        // report.
        PlatformInterface.DealMessage(1, "3");
        PlatformInterface.DealMessage(3, "r1");
        PlatformInterface.DealMessage(4, "Hero");
        PlatformInterface.DealMessage(5, "8");
        PlatformInterface.DealMessage(11, "");
        // reached polls for up to five seconds, because the report comes from another thread; the
        // call ends with the role id r1, name Hero, level 8 and area 3.
        assertTrue(reached("umipay.role 1 r1 Hero 8 3"));
        // 12 comes before the new level, yet the report carries 9, so it reads the role data after
        // the following 5 has set it.
        PlatformInterface.DealMessage(12, "");
        PlatformInterface.DealMessage(5, "9");
        assertTrue(reached("umipay.role 1 r1 Hero 9 3"));
    }
}
