/*
 * Exercises the "qf" channel, whose SDK calls are recorded under the "u8." prefix. Login carries a
 * token and fails with code -1 on an empty account. Pay succeeds only when billing pays, and
 * logout calls the SDK before logging in again. Exit leaves the prompt to the game. Role reports
 * carry a data type of 2, 3 or 4, and the activity lifecycle is passed on to the SDK.
 */
package cn.welmefen.common.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galrodex.example.Game;
import com.galrodex.example.UnityActivity;
import com.galrodex.platform.ChainTest;
import com.galrodex.platform.PlatformInterface;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import standin.StandIn;

public class U8Test extends ChainTest {
    @Test
    public void loginReachesUnityAndFailsWithoutAnAccount() throws Exception {
        String login = login("qf");
        assertTrue(login, login.startsWith("LoginSuccess {\"uid\":\"") && login.contains("\"token\""));
        StandIn.account = "";
        assertEquals("LoginCancel {\"code\":-1,\"msg\":\"login failed\"}", login("qf"));
    }

    @Test
    public void payPaysOnlyWhenBillingPays() throws Exception {
        login("qf");
        // Message 12 is sent before paying; the SDK pay is then logged with the product id and the
        // price 6.
        PlatformInterface.DealMessage(12, "");
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertEquals("onPayCancel {\"type\":-2}", Game.await("onPaySuccess", "onPayCancel"));
        assertTrue(called("u8.pay gem60 6"));
        StandIn.paid = true;
        PlatformInterface.doSdkPay("gem60", "60 gems", "cb", 60, 6f, "gems");
        assertTrue(Game.await("onPaySuccess", "onPayCancel").startsWith("onPaySuccess {\"orderId\":\"qf"));
    }

    @Test
    public void logoutLogsInAgain() throws Exception {
        login("qf");
        PlatformInterface.GameToPlatformLogout();
        assertTrue(called("u8.logout"));
        assertTrue(Game.await("LoginSuccess").startsWith("LoginSuccess"));
    }

    @Test
    public void exitLeavesThePromptToTheGame() throws Exception {
        login("qf");
        PlatformInterface.ExitGame();
        // showGameExit 1 means the game shows its own exit prompt; no SDK prompt is involved.
        assertEquals("OnPlatformExit {\"showGameExit\":1}", Game.await("OnPlatformExit"));
    }

    @Test
    public void roleReportsCarryTheirDataTypes() throws Exception {
        login("qf");
        PlatformInterface.DealMessage(3, "r1");
        PlatformInterface.DealMessage(4, "Hero");
        PlatformInterface.DealMessage(11, "");
        PlatformInterface.DealMessage(12, "");
        PlatformInterface.DealMessage(5, "9");
        // Message 11 reports type 2, 12 reports type 3, and the level change to 9 reports type 4.
        // The level stays 0 until message 5 arrives.
        assertTrue(called("u8.submitExtraData 2 r1 Hero 0"));
        assertTrue(called("u8.submitExtraData 3 r1 Hero 0"));
        assertTrue(called("u8.submitExtraData 4 r1 Hero 9"));
    }

    @Test
    public void lifecycleReachesTheSdk() throws Exception {
        ActivityController<UnityActivity> game = Game.start("qf");
        // Pause, stop, restart and a new intent are driven through the controller, and destroy
        // goes through PlatformInterface. Each of the seven hooks must then appear as a u8 call.
        game.pause().stop().restart().newIntent(new Intent());
        PlatformInterface.onDestroy();
        for (String call : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onDestroy"}) {
            assertTrue(call, called("u8." + call));
        }
    }
}
