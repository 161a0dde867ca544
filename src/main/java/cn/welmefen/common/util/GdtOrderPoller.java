package cn.welmefen.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Waits the given seconds on its own thread, then answers onSuccess on the main thread;
 * cancel answers onCancel at once, stop ends it without an answer.
 */
public class GdtOrderPoller {
	public interface PollCallback {
		void onSuccess();

		void onCancel();
	}

	private final PollCallback callback;
	private volatile boolean stopped;

	public GdtOrderPoller(final int seconds, PollCallback callback) {
		this.callback = callback;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(seconds * 1000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (!stopped) {
							stopped = true;
							GdtOrderPoller.this.callback.onSuccess();
						}
					}
				});
			}
		}).start();
	}

	public void stop() {
		stopped = true;
	}

	public void cancel() {
		if (!stopped) {
			stopped = true;
			callback.onCancel();
		}
	}
}
