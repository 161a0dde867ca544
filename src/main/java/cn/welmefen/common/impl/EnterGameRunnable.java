/*
 * Worker-thread task that derives the server id, builds the prefixed uid, stores both on the
 * shared IqiyiChannel and calls enterGame on its pps field with that uid.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.os.Looper;

import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.util.Logger;

class EnterGameRunnable implements Runnable {
	final SdkExtendData data;
	final Activity activity;
	final IqiyiChannel sdk;

	EnterGameRunnable(IqiyiChannel _sdk, SdkExtendData _data, Activity _activity) {
		this.sdk = _sdk;
		this.data = _data;
		this.activity = _activity;
	}

	@Override
	public void run() {
		// prepare gives this thread a message queue, and loop then blocks it running that queue.
		Looper.prepare();
		this.sdk.serverId = sdk.callback.convertServerId(data.getServceId());
		sdk.uid = "ppsmobile_s" + sdk.serverId;
		Logger.log("serverIdPPS = " + sdk.uid);
		sdk.pps.enterGame(activity, sdk.uid);
		Looper.loop();
	}
}
