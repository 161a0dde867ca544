package cn.welmefen.common.api;

import android.app.Application;
import android.content.Context;

/**
 * A channel whose SDK must start with the Application, before ChannelSdk.init.
 */
public interface ActivityLifecycle {
	void initSdk(Application app);

	void onAttach(Application app, Context base);
}
