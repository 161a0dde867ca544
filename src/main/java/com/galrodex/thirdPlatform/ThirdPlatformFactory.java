package com.galrodex.thirdPlatform;

import com.galrodex.platform.IThirdPlatform;
import com.galrodex.platform.PlatformConfig;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.impl.NubiaSdk;
import cn.welmefen.common.impl.OppoSdk;
import cn.welmefen.common.impl.SamsungPlugin;
import cn.welmefen.common.impl.SinaPlugin;
import cn.welmefen.common.impl.SogouPlugin;
import cn.welmefen.common.impl.U8Plugin;

/**
 * Makes the platform of the channel that PlatformConfig read; the names are the ones each channel's
 * getChannelName() returns.
 */
public class ThirdPlatformFactory {

    public static IThirdPlatform create() {
        ChannelSdk channel = newChannel(PlatformConfig.getChannelName());
        return channel == null ? null : new ChannelPlatform(channel);
    }

    private static ChannelSdk newChannel(String name) {
        switch (name) {
            case "nubia":
                return new NubiaSdk();
            case "oppo":
                return new OppoSdk();
            case "qf":
                return new U8Plugin();
            case "sina":
                return new SinaPlugin();
            case "samsung":
                return new SamsungPlugin();
            case "sogou":
                return new SogouPlugin();
            default:
                return null;
        }
    }
}
