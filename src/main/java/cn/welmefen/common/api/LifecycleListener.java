/*
 * Each method receives the Activity the event came from. The result and new-intent hooks also get
 * the request codes or the intent.
 */
package cn.welmefen.common.api;

import android.app.Activity;
import android.content.Intent;

/**
 * A channel that wants the activity lifecycle.
 */
public interface LifecycleListener {
	void onStart2(Activity activity);

	void onRestart2(Activity activity);

	void onResume2(Activity activity);

	void onPause2(Activity activity);

	void onStop2(Activity activity);

	void onActivityResult2(Activity activity, int requestCode, int resultCode, Intent data);

	void onNewIntent2(Activity activity, Intent intent);
}
