/*
 * install wraps whatever default uncaught-exception handler is already in place. The new handler
 * logs the thread name and throwable, then passes the same pair to the previous handler, or stops
 * after logging if there was none. A second install wraps the first, so each crash is logged
 * twice.
 */
package com.brinolio.ex;

import android.content.Context;
import android.util.Log;

/**
 * 崩溃收集：记录未捕获的异常，再交给原来的处理器
 */
public class ExCollector {
	private static final String TAG = "ExCollector";

	public static void install(Context context) {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				Log.e(TAG, "crash in thread " + thread.getName(), throwable);
				if (previous != null) {
					previous.uncaughtException(thread, throwable);
				}
			}
		});
	}
}
