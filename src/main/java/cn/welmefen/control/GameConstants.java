package cn.welmefen.control;

/**
 * Extra attribution data a channel learns at login (extAd) or init (extInfo).
 */
public class GameConstants {
	public String extAd;
	public String extInfo;
}
