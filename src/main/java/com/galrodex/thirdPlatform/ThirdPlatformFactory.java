/*
 * Chooses a ChannelSdk by an exact, case-sensitive match on PlatformConfig's channel name and
 * wraps it in a ChannelPlatform, so PlatformConfig.Init has to run before create(). Before Init
 * the name is "", which, like any name not listed, makes create() return null, and callers must be
 * ready for a null platform. Each call builds a new adapter, so calling create twice gives two
 * separate platforms with separate session state.
 */
package com.galrodex.thirdPlatform;

import com.galrodex.platform.IThirdPlatform;
import com.galrodex.platform.PlatformConfig;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.impl.ChannelManager;
import cn.welmefen.common.impl.GfanChannel;
import cn.welmefen.common.impl.ImgoChannel;
import cn.welmefen.common.impl.IqiyiChannel;
import cn.welmefen.common.impl.LdChannel;
import cn.welmefen.common.impl.LeChannel;
import cn.welmefen.common.impl.MiChannel;
import cn.welmefen.common.impl.NubiaSdk;
import cn.welmefen.common.impl.OppoSdk;
import cn.welmefen.common.impl.QQ5Channel;
import cn.welmefen.common.impl.QqFishSdk;
import cn.welmefen.common.impl.QqJcplaySdk;
import cn.welmefen.common.impl.SamsungPlugin;
import cn.welmefen.common.impl.SandglassChannel;
import cn.welmefen.common.impl.SinaPlugin;
import cn.welmefen.common.impl.SogouPlugin;
import cn.welmefen.common.impl.U8Plugin;
import cn.welmefen.common.impl.UmipaySdk;
import cn.welmefen.common.impl.VivoPlatform;
import cn.welmefen.common.impl.YixinSdkChannel;
import cn.welmefen.common.impl.YsdkWandouChannel;
import cn.welmefen.common.impl.ZqhyChannel;
import cn.welmefen.common.util.MetaDataUtil;

/**
 * Makes the platform of the channel that PlatformConfig read; the names are the ones each channel's
 * getChannelName() returns.
 */
public class ThirdPlatformFactory {

    public static IThirdPlatform create() {
        // The ChannelPlatform is built only when a channel matched; create() never wraps a null.
        ChannelSdk channel = newChannel(PlatformConfig.getChannelName());
        return channel == null ? null : new ChannelPlatform(channel);
    }

    private static ChannelSdk newChannel(String name) {
        // Each name maps to one adapter class. vivo, wandou, qqjc, qqfish and qq5 receive a fresh
        // MetaDataUtil for the manifest values they read; the other adapters take no arguments.
        switch (name) {
            case "nubia":
                return new NubiaSdk();
            case "oppo":
                return new OppoSdk();
            case "vivo":
                return new VivoPlatform(new MetaDataUtil());
            case "163game":
                return new YixinSdkChannel();
            case "wandou":
                return new YsdkWandouChannel(new MetaDataUtil());
            case "mi":
                return new MiChannel();
            case "sandglass":
                return new SandglassChannel();
            case "umipay":
                return new UmipaySdk();
            case "ld":
                return new LdChannel();
            case "le":
                return new LeChannel();
            case "imgo":
                return new ImgoChannel();
            case "gfan":
                return new GfanChannel();
            case "zqhy":
                return new ZqhyChannel();
            case "iqiyi":
                return new IqiyiChannel();
            case "qf":
                return new U8Plugin();
            case "sina":
                return new SinaPlugin();
            case "samsung":
                return new SamsungPlugin();
            case "sogou":
                return new SogouPlugin();
            case "comsdk":
                return new ChannelManager();
            case "qqjc":
                return new QqJcplaySdk(new MetaDataUtil());
            case "qqfish":
                return new QqFishSdk(new MetaDataUtil());
            case "qq5":
                return new QQ5Channel(new MetaDataUtil());
            // An unknown name, an empty one, or a different case such as "Mi" ends here and
            // returns null.
            default:
                return null;
        }
    }
}
