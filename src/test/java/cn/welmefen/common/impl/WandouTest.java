package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galrodex.example.Game;
import com.galrodex.example.UnityExample;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.PlatformServer;
import standin.StandIn;

public class WandouTest extends ChainTest {
    /**
     * Restarts the game on the channel and requires init code 0, like the first half of
     * ChainTest.login without the sign-in.
     */
    private static void start() throws Exception {
        Game.start("wandou");
        PlatformInterface.initThirdSdk();
        assertTrue(Game.await("onInitResult").contains("\"code\":0"));
    }

    /** The game's login, answered by tapping the button on the login dialog. */
    private static String tapLogin(String button) throws Exception {
        PlatformInterface.doSdkLogin();
        // The tap must succeed before the login answer is awaited.
        assertTrue(Game.tap(button));
        return Game.await("LoginSuccess", "LoginCancel");
    }

    /** Whether the call or request comes within five seconds, from whatever thread. */
    private static boolean comes(String call) throws Exception {
        // 500 tries, 10 ms apart, give the five seconds; a call matches StandIn.calls by prefix
        // and a request matches PlatformServer.requests by prefix.
        for (int i = 0; i < 500; i++) {
            if (called(call) || PlatformServer.requests.stream().anyMatch(r -> r.startsWith(call))) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void loginByQqOrWeChatIsVerifiedOnTheServer() throws Exception {
        start();
        String qq = tapLogin("QQ");
        // The uid is the digest of the account and the login type: "player1" with QQ gives
        // digest("player1QQ"), while WeChat uses "WX".
        assertTrue(qq, qq.startsWith("LoginSuccess {\"uid\":\"" + StandIn.digest("player1QQ") + "\""));
        assertTrue(qq.contains("\"login_type\":\"qq\""));
        // The server request for the verification starts with "login {".
        assertTrue(comes("login {"));
        start();
        String wx = tapLogin("微信");
        assertTrue(wx, wx.startsWith("LoginSuccess {\"uid\":\"" + StandIn.digest("player1WX") + "\""));
        assertTrue(called("ysdk.logout"));
    }

    @Test
    public void cancelledOrFailedLoginReachesUnity() throws Exception {
        start();
        PlatformInterface.doSdkLogin();
        // Idling the main looper runs what doSdkLogin posted, so the dialog exists before it is
        // cancelled; the cancel answers code 2.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().cancel();
        assertEquals("LoginCancel {\"code\":2,\"msg\":\"关闭登陆界面\"}", Game.await("LoginCancel"));
        StandIn.account = "";
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", tapLogin("QQ"));
        // After a failed login the dialog is hidden at once; the loop idles for up to 300 × 10 ms
        // until it shows again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < 300 && !ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startWithoutSignInNeitherReportsTheRoleNorPays() throws Exception {
        // Runs the whole example game with no account; the channel property is cleared in finally
        // so later tests do not pick it up.
        StandIn.account = "";
        System.setProperty("channel", "wandou");
        try {
            new UnityExample().play();
        } finally {
            System.clearProperty("channel");
        }
        // Without a sign-in there may be no recharge and no toutiao event, but ysdk.logout must be
        // recorded.
        assertFalse(called("ysdk.recharge") || called("toutiao.event"));
        assertTrue(called("ysdk.logout"));
    }

    @Test
    public void heldTicketLogsInAtTheNextStart() throws Exception {
        start();
        tapLogin("QQ");
        start();
        // The second start logs in with the QQ player's uid, and no ysdk.login call is found.
        PlatformInterface.doSdkLogin();
        assertTrue(Game.await("LoginSuccess").contains(StandIn.digest("player1QQ")));
        assertFalse(called("ysdk.login"));
    }

    @Test
    public void payIsARechargeWhoseResultGoesToTheServer() throws Exception {
        start();
        tapLogin("QQ");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        // The recharge call carries 1, 60 and a string with 100235 and the channel name.
        assertTrue(called("ysdk.recharge 1 60 100235||wandou"));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        String paid = Game.await("onPaySuccess", "onPayCancel");
        // The order id is "wandou", then word characters, a dash and digits.
        assertTrue(paid, paid.matches("onPaySuccess \\{\"orderId\":\"wandou\\w+-\\d+\",\"iapId\":\"gem60\"}"));
        assertTrue(comes("pay_result {"));
        // comes has already found a pay_result request, so get() has one to return.
        String result = PlatformServer.requests.stream().filter(r -> r.startsWith("pay_result")).findFirst().get();
        // The reported amount is 6, the price, and the request is signed.
        assertTrue(result, result.contains("\"amount\":6,") && result.contains("\"sign\""));
    }

    @Test
    public void registerAndRoleEventsGoToToutiaoOrTheRegisterToGdt() throws Exception {
        // With this account, the register and role events are expected at toutiao.
        StandIn.account = "toutiao-user";
        start();
        tapLogin("QQ");
        assertTrue(comes("toutiao.register qq true"));
        PlatformInterface.DealMessage(3, "r7");
        PlatformInterface.DealMessage(11, "");
        assertTrue(comes("toutiao.event create_gamerole {\"gamerole_id\":\"r7\"}"));
        // The named action reaches toutiao as an event of the same name, checked without polling.
        PlatformInterface.AnalyzeAction("key", "stage_clear");
        assertTrue(called("toutiao.event stage_clear"));
        StandIn.account = "gdt-user";
        start();
        // The config turns gdt on with register as its only event, after the start and before the
        // WeChat login, so the register goes to gdt as REGISTER.
        BaseChannel.parseMediaSdkCfg("{\"gdt\":1,\"gdt_events\":[\"register\"]}");
        tapLogin("微信");
        assertTrue(comes("gdt.action REGISTER"));
        assertFalse(called("toutiao."));
    }

    @Test
    public void levelUpGoesToToutiao() throws Exception {
        start();
        tapLogin("QQ");
        // 12 comes before the new level, and the event still carries level 9.
        PlatformInterface.DealMessage(12, "");
        PlatformInterface.DealMessage(5, "9");
        assertTrue(comes("toutiao.event update_level {\"level\":9}"));
    }

    @Test
    public void switchUserSignsOutAndAsksAgain() throws Exception {
        start();
        tapLogin("QQ");
        // The logout signs ysdk out and the dialog asks again; tapping 微信 with the account "bob"
        // logs in as digest("bobWX").
        PlatformInterface.GameToPlatformLogout();
        assertTrue(called("ysdk.logout"));
        StandIn.account = "bob";
        assertTrue(Game.tap("微信"));
        assertTrue(Game.await("LoginSuccess").contains(StandIn.digest("bobWX")));
        StandIn.calls.clear();
        start();
        PlatformInterface.doSdkLogin();
        // Tapping 切换账号 signs ysdk out; an intent with a different openid then sends
        // PlatformToGameLogout to Unity.
        assertTrue(Game.tap("切换账号"));
        assertTrue(called("ysdk.logout"));
        PlatformInterface.onNewIntent(new Intent().putExtra("openid", "other"));
        assertTrue(sent("PlatformToGameLogout"));
    }
}
