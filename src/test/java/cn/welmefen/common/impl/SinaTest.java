/*
 * Tests the "sina" channel, whose init sends no result, so signIn starts the game, inits and logs
 * in in one go. Login must carry uid and suid, and it fails with code -1 on an empty account. Pay
 * reaches the SDK and succeeds only when billing pays. Logout calls the SDK and logs in again.
 * Exit follows StandIn.exitQuit. Entering the game sends a role upload.
 */
package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import org.junit.Test;

import standin.StandIn;

public class SinaTest extends ChainTest {
    /** Sina's init sends no result to Unity: the game logs in straight after it. */
    private static String signIn() throws Exception {
        Game.start("sina");
        PlatformInterface.initThirdSdk();
        PlatformInterface.doSdkLogin();
        return Game.await("LoginSuccess", "LoginCancel");
    }

    @Test
    public void loginReachesUnityAndFailsWithoutAnAccount() throws Exception {
        String login = signIn();
        assertTrue(called("sina.init"));
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\"") && login.contains("\"suid\""));
        StandIn.account = "";
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", signIn());
    }

    @Test
    public void payPaysOnlyWhenBillingPays() throws Exception {
        signIn();
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        // The SDK pay receives 600 and the callback "cb" even though billing then declines.
        assertTrue(called("sina.pay 600 cb"));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertTrue(Game.await("onPaySuccess", "onPayCancel").startsWith("onPaySuccess {\"orderId\":\"sina"));
    }

    @Test
    public void logoutLogsInAgain() throws Exception {
        signIn();
        PlatformInterface.GameToPlatformLogout();
        assertTrue(called("sina.logout"));
        assertTrue(Game.await("LoginSuccess").startsWith("LoginSuccess"));
    }

    @Test
    public void exitGoesThroughTheSdksPrompt() throws Exception {
        signIn();
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called("sina.exit"));
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
    }

    @Test
    public void enteringTheGameIsReported() throws Exception {
        signIn();
        PlatformInterface.DealMessage(3, "r1");
        PlatformInterface.DealMessage(4, "Hero");
        PlatformInterface.DealMessage(12, "");
        // The last field is 0 because no message 5 was sent before entering.
        assertTrue(reached("sina.uploadRoleData enter r1 Hero 0"));
    }
}
