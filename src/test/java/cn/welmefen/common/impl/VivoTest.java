package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import org.junit.Test;

import standin.PlatformServer;
import standin.StandIn;

public class VivoTest extends ChainTest {
    @Test
    public void loginReachesUnityAfterTheSdkStarted() throws Exception {
        String login = login("vivo");
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\"vv"));
        // vivo.initSdk, with the number 100235, must be the first recorded call, ahead of the
        // login.
        assertEquals("vivo.initSdk 100235", StandIn.calls.get(0));
    }

    @Test
    public void emptyCpIdFailsInit() throws Exception {
        // The empty CP_ID is set before start, so init answers code -1 and no login is tried.
        Game.setMetaData("CP_ID", "");
        Game.start("vivo");
        PlatformInterface.initThirdSdk();
        assertEquals("onInitResult {\"code\":-1,\"msg\":\"参数为空\"}", Game.await("onInitResult"));
    }

    @Test
    public void emptyAccountCancelsTheLogin() throws Exception {
        StandIn.account = "";
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"取消登录\"}", login("vivo"));
    }

    @Test
    public void payTakesTheServersVivoOrderAndRefusedOrdersSkipThePay() throws Exception {
        login("vivo");
        // Price 0 gets the order refused; type -1 and the missing vivo.pay call show that the
        // refusal ends the pay before the SDK.
        PlatformInterface.doSdkPay("free", "nothing", "cb", 0, 0f, "");
        assertEquals("onPayCancel {\"type\":-1}", Game.await("onPaySuccess", "onPayCancel"));
        assertFalse(called("vivo.pay"));
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        // The second recorded server request must carry the cpId "samplecpid".
        assertTrue(PlatformServer.requests.get(1).contains("\"cpId\":\"samplecpid\""));
        // The last call must be vivo.pay with a vv order number and 600, a hundred times the price
        // of 6f.
        assertTrue(StandIn.calls.toString(), StandIn.calls.get(StandIn.calls.size() - 1).matches("vivo.pay vv\\w+ 600"));
        // The pay was not made, so no order may be completed.
        assertFalse(called("vivo.completeOrder"));
    }

    @Test
    public void pushedPaidOrderIsQueriedAndCompleted() throws Exception {
        login("vivo");
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        String paid = Game.await("onPaySuccess", "onPayCancel");
        assertTrue(paid, paid.matches("onPaySuccess \\{\"orderId\":\"vv\\w+\",\"iapId\":\"gem60\"}"));
        // Splitting the success message on quotes gives "onPaySuccess {", "orderId", ":" and then
        // the order id at index 3; that id must be the one completed.
        assertTrue(called("vivo.completeOrder " + paid.split("\"")[3]));
    }

    @Test
    public void logoutLogsInAgainThroughTheSdk() throws Exception {
        login("vivo");
        // Clearing the calls makes sure the vivo.login found afterwards comes from the logout, not
        // from the first sign-in.
        StandIn.calls.clear();
        PlatformInterface.GameToPlatformLogout();
        assertTrue(called("vivo.login"));
        assertTrue(Game.await("LoginSuccess").startsWith("LoginSuccess"));
    }

    @Test
    public void exitGoesThroughTheSdksPrompt() throws Exception {
        login("vivo");
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called("vivo.exit"));
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
    }

    @Test
    public void createdRoleIsReported() throws Exception {
        login("vivo");
        PlatformInterface.DealMessage(1, "3");
        PlatformInterface.DealMessage(3, "r1");
        PlatformInterface.DealMessage(4, "Hero");
        PlatformInterface.DealMessage(5, "8");
        PlatformInterface.DealMessage(11, "");
        // Waits up to 500 × 10 ms for the report made on another thread, then checks its role id,
        // name, level and area.
        for (int i = 0; i < 500 && !called("vivo.reportRoleInfo"); i++) {
            Thread.sleep(10);
        }
        assertTrue(called("vivo.reportRoleInfo r1 Hero 8 3"));
    }
}
