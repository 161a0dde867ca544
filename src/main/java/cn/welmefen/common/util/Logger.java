/*
 * Writes any value, including null, as debug text under the tag "commonsdk".
 */
package cn.welmefen.common.util;

import android.util.Log;

public class Logger {
	public static void log(Object msg) {
		Log.d("commonsdk", String.valueOf(msg));
	}
}
