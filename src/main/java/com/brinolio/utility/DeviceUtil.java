/*
 * Wraps a context to read the device's ANDROID_ID from secure settings. from builds a new wrapper
 * on every call, and nothing is cached.
 */
package com.brinolio.utility;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备号
 */
public class DeviceUtil {
	private Context context;

	private DeviceUtil(Context context) {
		this.context = context;
	}

	public static DeviceUtil from(Context context) {
		return new DeviceUtil(context);
	}

	/**
	 * @return 本设备的 ANDROID_ID
	 */
	public String getDeviceID() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
