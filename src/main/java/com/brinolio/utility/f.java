package com.brinolio.utility;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备号
 */
public class f {
	private Context context;

	private f(Context context) {
		this.context = context;
	}

	public static f a(Context context) {
		return new f(context);
	}

	/**
	 * @return 本设备的 ANDROID_ID
	 */
	public String a() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
