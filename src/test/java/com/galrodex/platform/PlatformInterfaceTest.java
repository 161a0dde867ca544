/*
 * Checks PlatformInterface on the oppo channel and on an unknown one: config reads, channel name
 * and id, init, and the role data that DealMessage keeps until PlatformToGameLogout clears it. No
 * login is done, so these tests use only Game.start and ChainTest's setup.
 */
package com.galrodex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galrodex.example.Game;

import org.junit.Test;

public class PlatformInterfaceTest extends ChainTest {
    @Test
    public void initLoadsConfigAndNamesTheChannel() throws Exception {
        Game.start("oppo");
        // platform_server points at a local port, and a missing key reads as "" rather than null.
        assertTrue(PlatformInterface.GetDodSdkCfg("platform_server").startsWith("http://127.0.0.1:"));
        assertEquals("", PlatformInterface.GetDodSdkCfg("no_such_key"));
        assertNotNull(PlatformInterface.GetDodSdkCfgJson());
        assertEquals("Galrodex", PlatformInterface.getAppName());
        assertEquals("oppo", PlatformInterface.getChannelName());
        assertEquals("1001", PlatformInterface.getChannelID());
        PlatformInterface.initThirdSdk();
        assertEquals("onInitResult {\"code\":0,\"msg\":\"初始化成功\"}", Game.await("onInitResult"));
    }

    @Test
    public void unknownChannelMakesNoPlatform() throws Exception {
        Game.start("nosuchstore");
        assertEquals("", PlatformInterface.getChannelName());
        assertEquals("0", PlatformInterface.getChannelID());
        // An unknown channel has name "" and id "0", doSdkLogin returns 0 and switching account is
        // not supported.
        assertEquals(0, PlatformInterface.doSdkLogin());
        assertFalse(PlatformInterface.supportSwitchAccount());
    }

    @Test
    public void dealMessageKeepsRoleDataUntilThePlatformLogsOut() throws Exception {
        Game.start("oppo");
        PlatformInterface.DealMessage(1, "7");
        PlatformInterface.DealMessage(3, "r9");
        PlatformInterface.DealMessage(4, "Hero");
        PlatformInterface.DealMessage(5, "12");
        // 14 sets the VIP level, and 13 leaves the four values read back below unchanged.
        PlatformInterface.DealMessage(14, "3");
        PlatformInterface.DealMessage(13, "ignored");
        assertEquals("7", PlatformInterface.getAreaID());
        assertEquals("Hero", PlatformInterface.getRoleName());
        assertEquals("12", PlatformInterface.getLevel());
        assertEquals("3", PlatformInterface.getVipLv());
        // The logout sends {"test":"test"} to Unity, and afterwards the role id and level read "".
        PlatformInterface.PlatformToGameLogout();
        assertEquals("PlatformToGameLogout {\"test\":\"test\"}", Game.await("PlatformToGameLogout"));
        assertEquals("", PlatformInterface.getRoleID());
        assertEquals("", PlatformInterface.getLevel());
    }
}
