/*
 * Checks the "sandglass" channel. Init fails on an empty APP_KEY. Login passes the app key back to
 * the game, and with an empty account it sends nothing. Pay succeeds only when billing pays, and
 * exit is controlled by StandIn.exitQuit. A login after a game logout is marked as a user change,
 * and role data set through DealMessage is reported on messages 11, 12 and a later level change.
 * CommonBackLoginInfo is a shared instance, so tests reset its flags before relying on them.
 */
package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import cn.welmefen.common.entry.CommonBackLoginInfo;

import org.junit.Test;

import standin.StandIn;

public class SandglassTest extends ChainTest {
    @Test
    public void initFailsWithoutAnAppKey() throws Exception {
        Game.setMetaData("APP_KEY", "");
        Game.start("sandglass");
        PlatformInterface.initThirdSdk();
        // On this channel the failure message is empty.
        assertEquals("onInitResult {\"code\":-1,\"msg\":\"\"}", Game.await("onInitResult"));
    }

    @Test
    public void loginCarriesTheAppKeyAndNothingComesWithoutAnAccount() throws Exception {
        String login = login("sandglass");
        // The login payload nests the metadata app key under "3KWAN_Appkey" beside a data field
        // that is itself a JSON string.
        assertTrue(login, login.contains("\"data\":{\"3KWAN_Appkey\":\"sampleappkey\",\"data\":\"{"));
        StandIn.account = "";
        // Cleared so the sandglass.login checked below comes from this call. The failure sends no
        // login message at all, so the test checks with sent rather than waiting.
        StandIn.calls.clear();
        PlatformInterface.doSdkLogin();
        assertTrue(called("sandglass.login"));
        assertFalse(sent("LoginSuccess"));
    }

    @Test
    public void payPaysOnlyWhenBillingPays() throws Exception {
        login("sandglass");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertTrue(Game.await("onPaySuccess", "onPayCancel").startsWith("onPaySuccess {\"orderId\":\"sandglass"));
    }

    @Test
    public void exitQuitsOnlyWhenThePlayerQuits() throws Exception {
        login("sandglass");
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called("sandglass.exit"));
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
    }

    @Test
    public void loginAfterALogoutIsAChangeOfUser() throws Exception {
        login("sandglass");
        // Reset so the assertion can pass only if the login after the game logout sets it. The
        // logout is answered with PlatformToGameLogout, so the test starts the new login itself.
        CommonBackLoginInfo.getInstance().isChangeUser = false;
        PlatformInterface.GameToPlatformLogout();
        assertNotNull(Game.await("PlatformToGameLogout"));
        PlatformInterface.doSdkLogin();
        assertNotNull(Game.await("LoginSuccess"));
        assertTrue(CommonBackLoginInfo.getInstance().isChangeUser);
    }

    @Test
    public void roleReportsReachTheSdk() throws Exception {
        login("sandglass");
        PlatformInterface.DealMessage(1, "3");
        PlatformInterface.DealMessage(3, "r1");
        PlatformInterface.DealMessage(4, "Hero");
        PlatformInterface.DealMessage(5, "8");
        PlatformInterface.DealMessage(11, "");
        PlatformInterface.DealMessage(12, "");
        PlatformInterface.DealMessage(5, "9");
        // Message 11 creates the role and 12 enters the game; the level change to 9 then reports
        // an upgrade. Each report carries the id, name, level and the value from message 1.
        assertTrue(called("sandglass.createRole r1 Hero 8 3"));
        assertTrue(called("sandglass.enterGame r1 Hero 8 3"));
        assertTrue(called("sandglass.upgradeRole r1 Hero 9 3"));
    }
}
