package cn.welmefen.common.callback;

/**
 * Told once a channel SDK has finished its init.
 */
public interface VipGradeCallback {
	void onComplete(String result);
}
