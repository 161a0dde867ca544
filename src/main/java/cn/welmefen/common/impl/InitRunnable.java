/*
 * Calls the Iqiyi platform's init with login and pay listeners and reports init code 0 as soon as
 * that call returns.
 */
package cn.welmefen.common.impl;

import cn.welmefen.common.api.SdkCallback2;

class InitRunnable implements Runnable {
	final SdkCallback2 callback;
	final IqiyiChannel sdk;

	InitRunnable(IqiyiChannel _sdk, SdkCallback2 _callback) {
		this.sdk = _sdk;
		this.callback = _callback;
	}

	@Override
	public void run() {
		sdk.pps.initPlatform(sdk.activity, new IqiyiLoginListener(this), new IqiyiPayListener(this));
		callback.onInitResult("初始化成功", 0);
	}
}
