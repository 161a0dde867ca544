/*
 * Runs the ld, le, imgo, gfan, zqhy and iqiyi adapters end to end through PlatformInterface. The
 * StandIn switches steer each case: an empty account makes login fail, paid decides whether
 * billing pays, and exitQuit decides how the exit prompt answers. The shared helpers hold the
 * checks common to several channels, and each test fixes the exact message or call expected from
 * one channel.
 */
package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import org.junit.Test;

import standin.StandIn;

/** The LD, Le, Imgo, Gfan, Zqhy and iQiyi channels through PlatformInterface. */
public class CallbackChannelsTest extends ChainTest {
    /**
     * The first login must succeed with a uid. After StandIn.account is emptied, the same channel
     * must answer with exactly the given LoginCancel: code 1 for ld, imgo and iqiyi, and -1 for
     * le, gfan and zqhy.
     */
    private static void logsInOrFails(String channel, String failure) throws Exception {
        assertTrue(login(channel).startsWith("LoginSuccess {\"uid\":\""));
        StandIn.account = "";
        assertEquals(failure, login(channel));
    }

    private static void pay() {
        // One 60-item charge at 6.0, which ChannelPlatform turns into amount 600 and rate 10.
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
    }

    /**
     * Without StandIn.paid the charge must end in onPayCancel with the channel's own type (-2, or
     * -1 for zqhy). With paid set, the success message must carry an order id that starts with the
     * channel name.
     */
    private static void paysOnlyWhenBillingPays(String channel, int unpaid) throws Exception {
        login(channel);
        pay();
        assertEquals("onPayCancel {\"type\":" + unpaid + "}", Game.await("onPaySuccess", "onPayCancel"));
        StandIn.paid = true;
        pay();
        assertTrue(Game.await("onPaySuccess", "onPayCancel").startsWith("onPaySuccess {\"orderId\":\"" + channel));
    }

    /**
     * When the prompt declines, the channel's exit must run and Unity must get no OnPlatformExit.
     * When it quits, Unity must get showGameExit 0.
     */
    private static void exitFollowsThePrompt(String channel) throws Exception {
        login(channel);
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called(channel + ".exit"));
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
    }

    /** Logs in and plays role r1 "Hero" of level 8 on server 3. */
    private static void playRole(String channel) throws Exception {
        // Messages 1, 3, 4 and 5 carry the server id "3", the role id "r1", the name "Hero" and
        // the level "8", in that order.
        login(channel);
        PlatformInterface.DealMessage(1, "3");
        PlatformInterface.DealMessage(3, "r1");
        PlatformInterface.DealMessage(4, "Hero");
        PlatformInterface.DealMessage(5, "8");
    }

    /** Whether an SDK stand-in gets the call within eight seconds (some channels report on a thread). */
    private static boolean awaitCall(String call) throws InterruptedException {
        // Polls every 10 ms and stops as soon as the call appears, giving up after 800 tries.
        for (int i = 0; i < 800 && !called(call); i++) {
            Thread.sleep(10);
        }
        return called(call);
    }

    @Test
    public void ldLogin() throws Exception {
        logsInOrFails("ld", "LoginCancel {\"code\":1,\"msg\":\"login failed\"}");
    }

    @Test
    public void ldPay() throws Exception {
        paysOnlyWhenBillingPays("ld", -2);
    }

    @Test
    public void ldExit() throws Exception {
        exitFollowsThePrompt("ld");
    }

    @Test
    public void ldEnterGameReportsTheRoleOfTheUid() throws Exception {
        playRole("ld");
        // Message 12 is the enter-game report. The expected uid is "ld" followed by the digest of
        // the account "player1", after the server, role, name and level.
        PlatformInterface.DealMessage(12, "");
        assertTrue(awaitCall("ld.enterGame ld" + StandIn.digest("player1") + " 3 r1 Hero 8"));
    }

    @Test
    public void leLogin() throws Exception {
        logsInOrFails("le", "LoginCancel {\"code\":-1,\"msg\":\"FAILED\"}");
    }

    @Test
    public void lePay() throws Exception {
        paysOnlyWhenBillingPays("le", -2);
    }

    @Test
    public void leExit() throws Exception {
        exitFollowsThePrompt("le");
    }

    @Test
    public void imgoLogin() throws Exception {
        logsInOrFails("imgo", "LoginCancel {\"code\":1,\"msg\":\"login failed\"}");
    }

    @Test
    public void imgoPay() throws Exception {
        paysOnlyWhenBillingPays("imgo", -2);
    }

    @Test
    public void imgoExitIsTheGames() throws Exception {
        login("imgo");
        PlatformInterface.ExitGame();
        // imgo shows no prompt of its own, so Unity is expected to get showGameExit 1 right after
        // ExitGame.
        assertEquals("OnPlatformExit {\"showGameExit\":1}", Game.await("OnPlatformExit"));
    }

    @Test
    public void gfanLogin() throws Exception {
        logsInOrFails("gfan", "LoginCancel {\"code\":-1,\"msg\":\"login failed\"}");
    }

    @Test
    public void gfanPay() throws Exception {
        paysOnlyWhenBillingPays("gfan", -2);
    }

    @Test
    public void gfanExit() throws Exception {
        exitFollowsThePrompt("gfan");
    }

    @Test
    public void zqhyLogin() throws Exception {
        logsInOrFails("zqhy", "LoginCancel {\"code\":-1,\"msg\":\"login failed\"}");
    }

    @Test
    public void zqhyPay() throws Exception {
        paysOnlyWhenBillingPays("zqhy", -1);
    }

    @Test
    public void zqhyExit() throws Exception {
        exitFollowsThePrompt("zqhy");
    }

    @Test
    public void zqhyRoleReportsAndTheLastOneOnExit() throws Exception {
        playRole("zqhy");
        PlatformInterface.ExitGame();
        // Exiting before any role message must not send refresh 3, even though playRole has
        // already set the role values.
        assertFalse(called("zqhy.refresh 3"));
        PlatformInterface.DealMessage(11, "");
        // The first number in refresh is the kind of report: 1 for create, 2 for enter and 4 for a
        // level change. The exit then sends 3 with the newest level, 9.
        assertTrue(called("zqhy.refresh 1 3 r1 Hero 8"));
        PlatformInterface.DealMessage(12, "");
        assertTrue(called("zqhy.refresh 2 3 r1 Hero 8"));
        PlatformInterface.DealMessage(5, "9");
        assertTrue(called("zqhy.refresh 4 3 r1 Hero 9"));
        PlatformInterface.ExitGame();
        assertTrue(called("zqhy.refresh 3 3 r1 Hero 9"));
    }

    @Test
    public void zqhyReLoginReachesUnityAsALogout() throws Exception {
        login("zqhy");
        // For zqhy the game's logout must reach the SDK's logout and also come back to Unity as
        // PlatformToGameLogout.
        PlatformInterface.GameToPlatformLogout();
        assertTrue(called("zqhy.logout"));
        assertTrue(sent("PlatformToGameLogout"));
    }

    @Test
    public void iqiyiLogin() throws Exception {
        logsInOrFails("iqiyi", "LoginCancel {\"code\":1,\"msg\":\"login failed\"}");
    }

    @Test
    public void iqiyiPayTakesTheServerOrder() throws Exception {
        login("iqiyi");
        pay();
        // Awaited because the iqiyi pay call arrives on another thread after the order is made.
        assertTrue(awaitCall("iqiyi.pay iqiyi"));
    }

    @Test
    public void iqiyiExit() throws Exception {
        exitFollowsThePrompt("iqiyi");
    }

    @Test
    public void iqiyiRoleReportsUseTheServersId() throws Exception {
        playRole("iqiyi");
        PlatformInterface.DealMessage(11, "");
        // Both reports must carry "ppsmobile_siqiyi_3" instead of the raw server id "3".
        assertTrue(awaitCall("iqiyi.createRole ppsmobile_siqiyi_3"));
        PlatformInterface.DealMessage(12, "");
        assertTrue(awaitCall("iqiyi.enterGame ppsmobile_siqiyi_3"));
    }

    @Test
    public void iqiyiGamesSwitchLogsInAgainWithoutALogout() throws Exception {
        login("iqiyi");
        PlatformInterface.GameToPlatformLogout();
        // After the game's logout iqiyi logs in again by itself, so Unity must see a new
        // LoginSuccess and no PlatformToGameLogout.
        assertTrue(Game.await("LoginSuccess").startsWith("LoginSuccess"));
        assertFalse(sent("PlatformToGameLogout"));
    }
}
