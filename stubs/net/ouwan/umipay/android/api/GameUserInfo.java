package net.ouwan.umipay.android.api;

/** Stand-in for the ouwan umipay SDK (not the real SDK): the signed-in user. */
public class GameUserInfo {
    private final String openId;
    private final String timestamp;
    private final String sign;

    GameUserInfo(String openId, String timestamp, String sign) {
        this.openId = openId;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public String getOpenId() {
        return openId;
    }

    public String getTimestamp_s() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
