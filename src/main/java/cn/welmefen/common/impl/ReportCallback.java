/*
 * Receives the result of reporting user game info and only logs it; neither outcome reaches the
 * game or changes the channel it holds.
 */
package cn.welmefen.common.impl;

import com.nearme.game.sdk.callback.ApiCallback;

import cn.welmefen.common.util.Logger;

class ReportCallback implements ApiCallback {
	final YixinSdkChannel channel;

	ReportCallback(YixinSdkChannel channel) {
		this.channel = channel;
	}

	public void onSuccess(String resultMsg) {
		Logger.log("doReportUserGameInfoData.onSuccess.resultMsg");
	}

	public void onFailure(String resultMsg, int resultCode) {
		Logger.log("doReportUserGameInfoData , onFailure msg = " + resultMsg);
	}
}
