/*
 * Logs the outcome of a forum call: success with its message, failure with its message and result
 * code; nothing else happens.
 */
package cn.welmefen.common.impl;

import com.nearme.game.sdk.callback.ApiCallback;

import cn.welmefen.common.util.Logger;

final class ForumCallback implements ApiCallback {
	public void onSuccess(String resultMsg) {
		Logger.log("callOppoForum onSuccess msg = " + resultMsg);
	}

	public void onFailure(String resultMsg, int resultCode) {
		Logger.log("callOppoForum onFailure msg = " + resultMsg + " code = " + resultCode);
	}
}
