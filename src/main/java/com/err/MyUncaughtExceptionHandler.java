package com.err;

import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the default handler that was installed before
 * this one.
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	private final Thread.UncaughtExceptionHandler previous;

	public MyUncaughtExceptionHandler() {
		previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("MyUncaughtExceptionHandler", "uncaught in " + thread.getName(), ex);
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
