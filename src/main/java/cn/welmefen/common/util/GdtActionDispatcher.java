package cn.welmefen.common.util;

import android.content.Context;

import com.qq.gdt.action.GDTAction;

import org.json.JSONObject;

/**
 * Hands the game's media events to GDT: 3000 is a registration.
 */
public class GdtActionDispatcher {
	public static void dispatchGdtAction(Context context, int action, JSONObject params) {
		if (action == 3000) {
			GDTAction.logAction("REGISTER", params);
		} else {
			Logger.log("unknown gdt action " + action);
		}
	}
}
