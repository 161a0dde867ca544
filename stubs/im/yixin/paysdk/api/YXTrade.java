package im.yixin.paysdk.api;

/** Stand-in for the Yixin pay SDK (not the real SDK): one trade of the platform server's order. */
public class YXTrade {
    String id;
    String gateUrl;
    int result;

    public void setId(String id) {
        this.id = id;
    }

    public void setGateUrl(String gateUrl) {
        this.gateUrl = gateUrl;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
