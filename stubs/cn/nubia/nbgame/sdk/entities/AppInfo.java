package cn.nubia.nbgame.sdk.entities;

/** Stand-in for the Nubia game SDK (not the real SDK): the game's settings for initSdk. */
public class AppInfo {
    int appId;
    String appKey;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelId(int channelId) {
    }

    public void setOrientation(int orientation) {
    }

    public int getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
