/*
 * Covers the comsdk channel, ChannelManager, through PlatformInterface: init, login, pay, account
 * switching, exit, role reports, the anti-addiction checks and server selection. Game.setMetaData
 * followed by Game.start restarts it with other manifest values, such as an empty APP_KEY.
 * StandIn.account chooses the kind of account, and the test also reads ChannelManager's static
 * fields directly.
 */
package cn.welmefen.common.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

public class ComsdkTest extends ChainTest {
    /**
     * called(call) runs first and its result is dropped; the count is then the number of entries
     * in StandIn.calls equal to the call.
     */
    private static long count(String call) {
        called(call);
        return StandIn.calls.stream().filter(c -> c.equals(call)).count();
    }

    @Test
    public void initStartsTheSdkAndWebusOrFailsWithoutAnAppKey() throws Exception {
        // Reset first, so the assertion after login shows that this init set webusReady. An empty
        // APP_KEY must then make init report code -1.
        ChannelManager.webusReady = false;
        login("comsdk");
        assertTrue(ChannelManager.webusReady);
        Game.setMetaData("APP_KEY", "");
        Game.start("comsdk");
        PlatformInterface.initThirdSdk();
        assertEquals("onInitResult {\"code\":-1,\"msg\":\"初始化失败\"}", Game.await("onInitResult"));
    }

    @Test
    public void loginSucceedsFailsOrIsCancelled() throws Exception {
        String login = login("comsdk");
        // The uid is the digest of the account joined to the app key ("player1" + "sampleappkey"),
        // and ChannelManager.getUid must hold the same value.
        String uid = StandIn.digest("player1sampleappkey");
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\"" + uid + "\""));
        assertTrue(login, login.contains("\"comsdk_token\":\"") && login.contains("\"comsdk_time\":\""));
        assertEquals(uid, ChannelManager.getUid());
        StandIn.account = "";
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", login("comsdk"));
        Game.setMetaData("APP_KEY", "");
        Game.start("comsdk");
        PlatformInterface.initThirdSdk();
        PlatformInterface.doSdkLogin();
        // With an empty APP_KEY the login also ends in the LoginCancel with code -1 and "login
        // failed", even though this account is valid.
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", Game.await("LoginSuccess", "LoginCancel"));
    }

    @Test
    public void payPaysOnlyWhenBillingPaysAndShowsThePayLimit() throws Exception {
        login("comsdk");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        String paid = Game.await("onPaySuccess", "onPayCancel");
        // A paid order id is "comsdk", then word characters, a dash and digits, and the product
        // must come back as gem60.
        assertTrue(paid, paid.matches("onPaySuccess \\{\"orderId\":\"comsdk\\w+-\\d+\",\"iapId\":\"gem60\"}"));
        assertTrue(called("qdazzle.pay comsdk"));
        // The account "minor-kid" must be refused with type -2, and the latest toast must show the
        // refusal text.
        StandIn.account = "minor-kid";
        login("comsdk");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        assertEquals("未成年人不能充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchFromTheGameLogsInAgainAndFromTheSdkLogsOut() throws Exception {
        login("comsdk");
        PlatformInterface.GameToPlatformLogout();
        // A logout from the game leads straight to a new login; a switch started inside the SDK
        // must instead end in PlatformToGameLogout and no LoginSuccess.
        assertTrue(Game.await("LoginSuccess", "PlatformToGameLogout").startsWith("LoginSuccess"));
        assertTrue(called("qdazzle.logout"));
        ChannelManager.getSdk().switchAccount();
        assertTrue(sent("PlatformToGameLogout"));
        assertFalse(sent("LoginSuccess"));
    }

    @Test
    public void exitThroughTheSdksPromptOrTheGamesOwnDialog() throws Exception {
        Game.start("comsdk");
        PlatformInterface.initThirdSdk();
        // Before any login, ExitGame opens a dialog: tapping 取消 sends nothing, and tapping 确定
        // sends showGameExit 0.
        PlatformInterface.ExitGame();
        assertTrue(Game.tap("取消"));
        assertFalse(sent("OnPlatformExit"));
        PlatformInterface.ExitGame();
        assertTrue(Game.tap("确定"));
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
        login("comsdk");
        StandIn.exitQuit = false;
        // After login the SDK's own exit prompt is used instead, with the same rules as the other
        // channels, and quitting must also call qdazzle.exitGame.
        PlatformInterface.ExitGame();
        assertTrue(called("qdazzle.exit"));
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
        assertTrue(called("qdazzle.exitGame"));
    }

    @Test
    public void roleReportsReachTheSdkFromTheirThreads() throws Exception {
        login("comsdk");
        PlatformInterface.DealMessage(1, "3");
        PlatformInterface.DealMessage(3, "r1");
        PlatformInterface.DealMessage(4, "Hero");
        PlatformInterface.DealMessage(5, "8");
        // Message 11 creates the role, 12 enters the server, and the later level 9 must arrive as
        // a level-up, since it comes after enter. Each report lists the role id, name, level and
        // server.
        PlatformInterface.DealMessage(11, "");
        assertTrue(reached("qdazzle.CREATE_ROLE r1 Hero 8 3"));
        PlatformInterface.DealMessage(12, "");
        assertTrue(reached("qdazzle.ENTER_SERVER r1 Hero 8 3"));
        PlatformInterface.DealMessage(5, "9");
        assertTrue(reached("qdazzle.ROLE_LEVEL_UP r1 Hero 9 3"));
    }

    @Test
    public void realNameViewOpensOnceUntilLogoutAndPreventIndulgeChecksAgain() throws Exception {
        StandIn.account = "guest-1";
        login("comsdk");
        // A guest gets state {-1, 1, 1, 1} and exactly one real-name view at login.
        assertArrayEquals(new int[] {-1, 1, 1, 1}, ChannelManager.antiAddictionState);
        assertEquals(1, count("qdazzle.openRealView"));
        PlatformInterface.PreventIndulge();
        // PreventIndulge runs a second check, the first being at login, but must not open the view
        // again. Only a logout followed by a new login opens it once more.
        assertEquals(2, count("qdazzle.checkAntiStatus"));
        assertEquals(1, count("qdazzle.openRealView"));
        PlatformInterface.GameToPlatformLogout();
        Game.await("LoginSuccess");
        assertEquals(2, count("qdazzle.openRealView"));
        StandIn.account = "adult";
        login("comsdk");
        // An adult account must leave the state at {1, 0, 0, 0}.
        assertArrayEquals(new int[] {1, 0, 0, 0}, ChannelManager.antiAddictionState);
    }

    @Test
    public void serverSelectionIsOpenToAReturningAccount() throws Exception {
        // nanoTime makes the account new on every run, so the first login is the account's first
        // and the second is a returning one.
        StandIn.account = "new" + System.nanoTime();
        login("comsdk");
        assertFalse(ChannelManager.canSelectServer);
        login("comsdk");
        assertTrue(ChannelManager.canSelectServer);
    }
}
