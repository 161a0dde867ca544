/*
 * Holds the fields a YSDK login hands back as public strings; loginType is "qq" or "wx".
 */
package cn.welmefen.common.entry;

public class QQuserInfo {
	public String openid;
	public String accessToken;
	public String payToken;
	public String pf;
	public String pkey;
	public String loginType;
}
