/*
 * Builds a channel's extra report data for an activity and a report type, as a map or as JSON.
 */
package cn.welmefen.common.api;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

public interface ExtendDataReporter {
	Map<String, String> buildExtMap(Activity activity, String type);

	JSONObject buildExtJson(Activity activity, String type);
}
