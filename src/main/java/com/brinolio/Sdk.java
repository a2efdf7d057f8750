/*
 * Routes the game's init, exit and Activity lifecycle calls to the channel's activity adapter,
 * which is fetched once when the shared instance is built. init checks the product code and key
 * first; if either is blank it reports this through the init listener and never reaches the
 * channel. registerGlobalReceiver installs at most one connectivity receiver and points the shared
 * Connect at the application context, so each network change triggers a connectivity check.
 */
package com.brinolio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.brinolio.apiadapter.IActivityAdapter;
import com.brinolio.net.Connect;
import com.brinolio.utility.AdapterFactoryProvider;

public class Sdk {
	private static Sdk instance = null;

	private IActivityAdapter activityAdapter = null;

	private BroadcastReceiver globalReceiver = null;

	private Sdk() {
		activityAdapter = AdapterFactoryProvider.getAdapterFactory().adtActivity();
	}

	public static Sdk getInstance() {
		if (instance == null) {
			instance = new Sdk();
		}
		return instance;
	}

	/**
	 * 初始化，结果通过 InitNotifier 返回
	 */
	public void init(Activity activity, String productCode, String productKey) {
		// TextUtils.isEmpty treats null and "" alike, so either missing value ends the call here.
		// The empty second argument fills the trace slot of onFailed.
		if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
			Platform.getInstance().getInitNotifier().onFailed("productCode or productKey is empty", "");
			return;
		}
		activityAdapter.init(activity);
	}

	public void onCreate(Activity activity) {
		activityAdapter.onCreate(activity);
	}

	public void onStart(Activity activity) {
		activityAdapter.onStart(activity);
	}

	public void onRestart(Activity activity) {
		activityAdapter.onRestart(activity);
	}

	public void onPause(Activity activity) {
		activityAdapter.onPause(activity);
	}

	public void onResume(Activity activity) {
		activityAdapter.onResume(activity);
	}

	public void onStop(Activity activity) {
		activityAdapter.onStop(activity);
	}

	public void onDestroy(Activity activity) {
		activityAdapter.onDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		activityAdapter.onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		activityAdapter.onActivityResult(activity, requestCode, resultCode, data);
	}

	/**
	 * 退出，结果通过 ExitNotifier 返回
	 */
	public void exit(Activity activity) {
		activityAdapter.exit(activity);
	}

	/**
	 * 注册一次网络变化广播，网络变化时检测连接
	 */
	public void registerGlobalReceiver(Context context) {
		// The field is also the once-only guard: a second call, from any context, returns here
		// without adding another receiver.
		if (globalReceiver != null) {
			return;
		}
		// 在 attachBaseContext 中应用上下文还不存在，此时用传入的 base context
		Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// Connect keeps this context for its later checks, so it is set before the receiver can
		// fire.
		Connect.getInstance().setContext(appContext);
		globalReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Connect.getInstance().checkNetwork();
			}
		};
		// Registered on the application context rather than on an Activity.
		appContext.registerReceiver(globalReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
}
