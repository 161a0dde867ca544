/*
 * Relays a VIP grade query result to an optional listener after logging it.
 */
package cn.welmefen.common.impl;

import com.nearme.game.sdk.callback.ApiCallback;

import cn.welmefen.common.api.VipGradeCallback;
import cn.welmefen.common.util.Logger;

final class VipGradeApiCallback
		implements
		ApiCallback {
	final VipGradeCallback callback;

	VipGradeApiCallback(
			VipGradeCallback callback) {
		this.callback = callback;
	}

	public void onSuccess(String resultMsg) {
		Logger.log("oppo vipGrade="
				+ resultMsg);
		// A null listener is allowed; the result is then only logged.
		if (this.callback != null)
			this.callback.onSuccess(resultMsg);
	}

	public void onFailure(String resultMsg,
			int resultCode) {
		Logger.log("oppo vip resultMsg="
				+ resultMsg);
		// Message and code pass through unchanged.
		if (this.callback != null)
			this.callback.onFailure(resultMsg,
					resultCode);
	}
}
