/*
 * Covers the "samsung" channel. The first login shows a login notice and returns a signed result,
 * while a game-side account switch logs in without the notice. Pay reaches the SDK, reports
 * nothing while billing declines, and is refused when the SDK was re-initialised with another key.
 * Exit goes through a quit notice controlled by StandIn.exitQuit.
 */
package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;
import com.samsung.sdk.main.SamsungGameSdk;

import org.junit.Test;

import standin.StandIn;

public class SamsungTest extends ChainTest {
    @Test
    public void loginShowsTheNoticeAndFailsWithoutAnAccount() throws Exception {
        String login = login("samsung");
        // The login result must carry both a uid and a sign field, and the login notice is shown.
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\"") && login.contains("\"sign\""));
        assertTrue(called("samsung.showLoginNotice"));
        StandIn.account = "";
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", login("samsung"));
    }

    @Test
    public void switchingAccountLogsInWithoutTheNotice() throws Exception {
        login("samsung");
        // Cleared so the checks below see only calls made by the switch: login again, with no
        // notice.
        StandIn.calls.clear();
        PlatformInterface.GameToPlatformLogout();
        assertTrue(Game.await("LoginSuccess").startsWith("LoginSuccess"));
        assertTrue(called("samsung.login"));
        assertFalse(called("samsung.showLoginNotice"));
    }

    @Test
    public void payPaysOnlyWhenBillingPays() throws Exception {
        login("samsung");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        // While billing declines, this channel sends neither onPayCancel nor onPaySuccess; reached
        // only confirms that startPay was called.
        assertTrue(reached("samsung.startPay samsung"));
        assertFalse(sent("onPayCancel") || sent("onPaySuccess"));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertTrue(Game.await("onPaySuccess", "onPayCancel").startsWith("onPaySuccess {\"orderId\":\"samsung"));
    }

    @Test
    public void payResultSignedWithAnotherKeyIsRefused() throws Exception {
        login("samsung");
        // Re-initialising the SDK with a different key after login makes even a paid purchase end
        // as a type -2 cancel.
        SamsungGameSdk.init(null, 1, "anotherkey");
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
    }

    @Test
    public void exitGoesThroughTheQuitNotice() throws Exception {
        login("samsung");
        // With exitQuit false the quit notice shows and nothing is sent; with true, the exit
        // reports showGameExit 0.
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called("samsung.showQuitNotice"));
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
    }
}
