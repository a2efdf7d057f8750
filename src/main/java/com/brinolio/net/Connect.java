/*
 * Shared instance that logs whether the device has an active connection.
 * Sdk.registerGlobalReceiver sets its context and calls checkNetwork on every connectivity
 * broadcast, so the context must be set before the first check.
 */
package com.brinolio.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 网络连接检测
 */
public class Connect {
	private static final String TAG = "Connect";

	private static Connect instance = null;

	private Context context = null;

	private Connect() {
	}

	public static Connect getInstance() {
		if (instance == null) {
			instance = new Connect();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * 检测当前网络连接并记录
	 */
	public void checkNetwork() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null NetworkInfo means no active network, and it falls into the not-connected branch
		// along with a network that is not connected.
		if (info != null && info.isConnected()) {
			Log.d(TAG, "network connected: " + info.getTypeName());
		} else {
			Log.d(TAG, "network not connected");
		}
	}
}
