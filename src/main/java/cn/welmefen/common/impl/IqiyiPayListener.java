/*
 * Pay listener for an InitRunnable that only logs the payment result code; no result is passed on
 * to the game.
 */
package cn.welmefen.common.impl;

import com.iqiyi.sdk.listener.PayListener;

import cn.welmefen.common.util.Logger;

class IqiyiPayListener implements PayListener {
	final InitRunnable owner;

	IqiyiPayListener(InitRunnable _owner) {
		this.owner = _owner;
	}

	@Override
	public void paymentResult(int code) {
		Logger.log("paymentResult code " + code);
	}

	@Override
	public void leavePlatform() {

	}
}
