package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import cn.welmefen.common.api.VipGradeCallback;

import org.junit.Test;

import standin.PlatformServer;
import standin.StandIn;

public class OppoTest extends ChainTest {
    @Test
    public void loginReachesUnityWithTheAccountsSsoidOrFails() throws Exception {
        String login = login("oppo");
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\""));
        assertTrue(login, login.contains("\"userName\":\"player1\""));
        assertTrue(login.contains("\"ssoid\""));
        StandIn.account = "";
        // A failed login on this channel reports code 1004 rather than the -1 the other channels
        // use.
        assertEquals("LoginCancel {\"code\":1004,\"msg\":\"login failed\"}", login("oppo"));
    }

    @Test
    public void initFailsWithoutKeyAndSecret() throws Exception {
        // Clearing only the secret is enough for init to fail with code -1.
        Game.setMetaData("API_SECRET", "");
        Game.start("oppo");
        PlatformInterface.initThirdSdk();
        assertEquals("onInitResult {\"code\":-1,\"msg\":\"初始化失败\"}", Game.await("onInitResult"));
    }

    @Test
    public void payTakesAServerOrderAndPaysOnlyWhenBillingPays() throws Exception {
        login("oppo");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        // The first recorded server request is an "order " request, which shows that the order is
        // taken from the server before the SDK pay.
        assertTrue(PlatformServer.requests.get(0).startsWith("order "));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        String paid = Game.await("onPaySuccess", "onPayCancel");
        // The order id is "oppo", then word characters, a dash and digits, for example
        // "oppoab12-345"; iapId echoes the product id "gem60".
        assertTrue(paid, paid.matches("onPaySuccess \\{\"orderId\":\"oppo\\w+-\\d+\",\"iapId\":\"gem60\"}"));
    }

    @Test
    public void refusedOrderCancelsWithoutTheSdksPay() throws Exception {
        login("oppo");
        StandIn.paid = true;
        // A zero-amount pay with empty fields is refused, with type -1 rather than -2, and
        // oppo.doPay is never reached even though paid is true.
        PlatformInterface.doSdkPay("free", "nothing", "cb", 0, 0f, "");
        assertEquals("onPayCancel {\"type\":-1}", Game.await("onPaySuccess", "onPayCancel"));
        assertFalse(called("oppo.doPay"));
    }

    @Test
    public void roleReportsReachTheSdk() throws Exception {
        login("oppo");
        PlatformInterface.DealMessage(1, "3");
        // Values set by messages 3, 4, 5 and 1 are reported in that order, "r1 Hero 8 3", once
        // message 11 arrives.
        PlatformInterface.DealMessage(3, "r1");
        PlatformInterface.DealMessage(4, "Hero");
        PlatformInterface.DealMessage(5, "8");
        PlatformInterface.DealMessage(11, "");
        assertTrue(called("oppo.report r1 Hero 8 3"));
        // Calls are cleared, so the second check proves that message 12 triggers its own report.
        StandIn.calls.clear();
        PlatformInterface.DealMessage(12, "");
        assertTrue(called("oppo.report r1 Hero 8 3"));
    }

    @Test
    public void exitGoesThroughTheSdksPrompt() throws Exception {
        login("oppo");
        StandIn.exitQuit = false;
        PlatformInterface.ExitGame();
        assertTrue(called("oppo.onExit"));
        assertFalse(sent("OnPlatformExit"));
        StandIn.exitQuit = true;
        PlatformInterface.ExitGame();
        assertEquals("OnPlatformExit {\"showGameExit\":0}", Game.await("OnPlatformExit"));
    }

    @Test
    public void logoutLogsInAgainThroughTheSdk() throws Exception {
        login("oppo");
        // Cleared after the first login, so the doLogin seen below comes from the logout.
        StandIn.calls.clear();
        PlatformInterface.GameToPlatformLogout();
        assertTrue(called("oppo.doLogin"));
        assertTrue(Game.await("LoginSuccess").startsWith("LoginSuccess"));
    }

    @Test
    public void hooksReachTheSdk() throws Exception {
        login("oppo");
        assertTrue(PlatformInterface.supportSwitchAccount());
        PlatformInterface.ContactUs();
        assertTrue(called("oppo.forum"));
        PlatformInterface.onDestroy();
        assertTrue(called("oppo.exitGameProcess"));
    }

    @Test
    public void vipGradeAnswersItsCallback() throws Exception {
        // A one-element array lets the anonymous callback hand its answer back, because a local
        // captured by an inner class cannot be reassigned.
        final String[] answer = new String[1];
        VipGradeCallback callback = new VipGradeCallback() {
            public void onSuccess(String vipGrade) {
                answer[0] = "grade " + vipGrade;
            }

            public void onFailure(String msg, int code) {
                answer[0] = "failed " + code;
            }
        };
        Game.start("oppo");
        PlatformInterface.initThirdSdk();
        Game.await("onInitResult");
        // Before login the query fails with code 1005. After login it succeeds, and the regex
        // allows exactly one digit for the grade.
        OppoSdk.getVipGrade(callback);
        assertEquals("failed 1005", answer[0]);
        PlatformInterface.doSdkLogin();
        Game.await("LoginSuccess");
        OppoSdk.getVipGrade(callback);
        assertTrue(answer[0].matches("grade \\d"));
    }
}
