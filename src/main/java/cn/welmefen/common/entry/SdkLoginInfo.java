package cn.welmefen.common.entry;

/**
 * What the game asks of a login; the channels read nothing from it.
 */
public class SdkLoginInfo {
}
