/*
 * Tests three channels, "qqjc", "qqfish" and "qq5", side by side: login, init, pay, exit, logout
 * or account switch, role reports and media switches. Two helpers carry the pay checks. pay sends
 * one purchase and returns its result. payByTheServersRoute runs a 6-yuan and a 12-yuan pay before
 * and after StandIn.paid is set, to check that each price takes a different path. Channels are
 * often started one after another in the same test, so each step reads only the messages and calls
 * that follow its own login.
 */
package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bignox.sdk.NoxSDKPlatform;
import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;
import com.ylwl.supersdk.api.YLSuperSDK;

import org.junit.Test;

import standin.StandIn;

public class QqFamilyTest extends ChainTest {
    /**
     * The exit message expected from every channel in this class.
     */
    private static final String EXIT = "OnPlatformExit {\"showGameExit\":0}";

    /**
     * The amount is ten times the price, so pay(6) sends 60 at price 6 and pay(12) sends 120 at
     * price 12. The method returns whichever pay message arrives first.
     */
    private static String pay(int yuan) throws Exception {
        PlatformInterface.doSdkPay("gem", "gems", "cb", yuan * 10, yuan, "gems");
        return Game.await("onPaySuccess", "onPayCancel");
    }

    /** The server routes pays under 10 yuan to the channel's SDK, the others to a YSDK recharge. */
    private static void payByTheServersRoute(String channel, String sdkPay, int unpaid) throws Exception {
        login(channel);
        // unpaid is the decline code of the channel's own SDK: -2 for qqjc, -1 for qqfish.
        assertEquals("onPayCancel {\"type\":" + unpaid + "}", pay(6));
        assertTrue(called(sdkPay + " " + channel));
        assertEquals("onPayCancel {\"type\":-2}", pay(12));
        // The 12-yuan pay goes to the recharge with 120, the callback and a digest of "player1QQ",
        // and it cancels with -2 on both channels.
        assertTrue(called("ysdk.recharge 1 120 cb||" + StandIn.digest("player1QQ")));
        StandIn.paid = true;
        // Once paid is set, both routes succeed with an order id prefixed by the channel key.
        assertTrue(pay(6).startsWith("onPaySuccess {\"orderId\":\"" + channel));
        assertTrue(pay(12).startsWith("onPaySuccess {\"orderId\":\"" + channel));
    }

    @Test
    public void loginsReachUnityAndEmptyAccountsFail() throws Exception {
        String jc = login("qqjc");
        // qqjc uses the account name "player1" as uid and carries pid; qqfish and qq5 uids start
        // with "nox" and "q5".
        assertTrue(jc, jc.startsWith("LoginSuccess {\"uid\":\"player1\",\"userName\":\"player1\""));
        assertTrue(jc.contains("\"pid\":\"samplepid\""));
        assertTrue(login("qqfish").startsWith("LoginSuccess {\"uid\":\"nox"));
        assertTrue(login("qq5").startsWith("LoginSuccess {\"uid\":\"q5"));
        StandIn.account = "";
        // Each channel in turn must fail with code -1 on the empty account.
        for (String channel : new String[]{"qqjc", "qqfish", "qq5"}) {
            assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", login(channel));
        }
    }

    @Test
    public void initFailsWithoutAppKey() throws Exception {
        // Set once, so both channels started in the loop see an empty APP_KEY. qq5 is not checked
        // here.
        Game.setMetaData("APP_KEY", "");
        for (String channel : new String[]{"qqjc", "qqfish"}) {
            Game.start(channel);
            PlatformInterface.initThirdSdk();
            assertTrue(Game.await("onInitResult").contains("\"code\":-1"));
        }
    }

    @Test
    public void jcplayPaysByTheServersRoute() throws Exception {
        payByTheServersRoute("qqjc", "yl.pay", -2);
    }

    @Test
    public void fishPaysByTheServersRoute() throws Exception {
        payByTheServersRoute("qqfish", "nox.pay", -1);
    }

    @Test
    public void qq5PaysTheServersOrder() throws Exception {
        login("qq5");
        assertEquals("onPayCancel {\"type\":-2}", pay(6));
        assertTrue(called("qq5.pay qq5"));
        StandIn.paid = true;
        assertTrue(pay(6).startsWith("onPaySuccess {\"orderId\":\"qq5"));
    }

    @Test
    public void exitGoesThroughTheSdksPrompts() throws Exception {
        login("qqfish");
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called("nox.exit"));
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals(EXIT, Game.await("OnPlatformExit"));
        // With the account emptied, this login fails and exit then goes through a dialog whose
        // "确定" button must be tapped before OnPlatformExit arrives.
        StandIn.account = "";
        login("qqfish");
        PlatformInterface.ExitGame();
        assertTrue(Game.tap("确定"));
        assertEquals(EXIT, Game.await("OnPlatformExit"));
        // qqjc and qq5 exit with no prompt to answer.
        for (String channel : new String[]{"qqjc", "qq5"}) {
            login(channel);
            PlatformInterface.ExitGame();
            assertEquals(EXIT, Game.await("OnPlatformExit"));
        }
    }

    @Test
    public void logoutsAndSwitchesReachUnity() throws Exception {
        login("qqjc");
        PlatformInterface.GameToPlatformLogout();
        // qqjc answers a game logout with PlatformToGameLogout, and its floating-window switch
        // sends the same message.
        assertTrue(Game.await("PlatformToGameLogout") != null);
        YLSuperSDK.floatWindowSwitch();
        assertTrue(sent("PlatformToGameLogout"));
        login("qqfish");
        PlatformInterface.GameToPlatformLogout();
        // qqfish logs in again after a game logout, while its floating-window logout sends
        // PlatformToGameLogout. qq5 switches account through its SDK and then logs in.
        assertTrue(Game.await("LoginSuccess", "PlatformToGameLogout").startsWith("LoginSuccess"));
        NoxSDKPlatform.floatWindowLogout();
        assertTrue(sent("PlatformToGameLogout"));
        login("qq5");
        PlatformInterface.GameToPlatformLogout();
        assertTrue(called("qq5.switchAccount"));
        assertTrue(Game.await("LoginSuccess", "PlatformToGameLogout").startsWith("LoginSuccess"));
    }

    @Test
    public void roleReportsReachTheSdks() throws Exception {
        for (String channel : new String[]{"qqjc", "qq5"}) {
            login(channel);
            PlatformInterface.DealMessage(1, "3");
            PlatformInterface.DealMessage(3, "r1");
            PlatformInterface.DealMessage(4, "Hero");
            PlatformInterface.DealMessage(5, "8");
            PlatformInterface.DealMessage(12, "");
            PlatformInterface.DealMessage(5, "9");
        }
        // yl.role is reported at level 8 and again at 9, so a level change after entering reports
        // again. qq5 reports entering with all four values and the change through updateLevel.
        assertTrue(reached("yl.role r1 Hero 8"));
        assertTrue(reached("yl.role r1 Hero 9"));
        assertTrue(reached("qq5.enterGame 3 r1 Hero 8"));
        assertTrue(called("qq5.updateLevel r1 9"));
    }

    @Test
    public void contactUsOpensTheYsdkForumAndQq5SetsTheMediaSwitches() throws Exception {
        login("qq5");
        PlatformInterface.ContactUs();
        assertTrue(called("ysdk.forum"));
        // A config holding only "gdt":1 turns gdtEnabled on and leaves toutiaoEnabled off.
        QQ5Channel.parseMediaSdkCfg("{\"gdt\":1}");
        assertTrue(BaseChannel.gdtEnabled && !BaseChannel.toutiaoEnabled);
    }
}
