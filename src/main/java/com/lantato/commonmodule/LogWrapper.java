package com.lantato.commonmodule;

import android.util.Log;

/**
 * Writes the modules' messages to Android's log.
 */
public class LogWrapper {

	/**
	 * Passes tag and message to Log unchanged.
	 */
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
