/*
 * Counts time upward on a Handler. Each message adds the interval, reports the total to the
 * callback and posts the next message one interval later.
 */
package pl.renlenia.angryball.util;

import android.os.Handler;
import android.os.Message;

public class CountUpTimer {
	private static final int MSG = 1;
	private long mElapsedTime;
	private int mInterval;
	private CounterCallback mCallback;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			synchronized (CountUpTimer.this) {
				mElapsedTime += mInterval;
				if (mCallback != null) {
					mCallback.onCount(mElapsedTime);
				}
				sendMessageDelayed(obtainMessage(MSG), mInterval);
			}
		}
	};

	public CountUpTimer(int interval) {
		this.mInterval = interval;
	}

	public void setCallback(CounterCallback callback) {
		this.mCallback = callback;
	}

	/**
	 * start zeroes the total and posts the first message at once. With interval 100 the first
	 * report is 100 right away, then 200, 300 and so on every 100 ms.
	 */
	public void start() {
		reset();
		handler.sendMessage(handler.obtainMessage(MSG));
	}

	public void stop() {
		handler.removeMessages(MSG);
	}

	public void reset() {
		synchronized (CountUpTimer.this) {
			mElapsedTime = 0;
		}
	}

	public interface CounterCallback {
		void onCount(long miliseconds);
	}

}
