/*
 * Application base that prepares channel services. attachBaseContext loads AppConfig, registers
 * the global receiver, installs the exception collector and then MultiDex. onCreate initialises
 * the channel adapter, loads plugins and notifies them of application creation, and only after
 * that runs the parent onCreate. It then loads an optional native check library and starts the
 * network check.
 */
package com.brinolio;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.brinolio.apiadapter.IAdapterFactory;
import com.brinolio.apiadapter.huawei.ChannelApplication;
import com.brinolio.ex.ExCollector;
import com.brinolio.net.Connect;
import com.brinolio.plugin.PluginManager;
import com.brinolio.plugin.PluginNode;
import com.brinolio.plugin.PluginStatus;
import com.brinolio.utility.AppConfig;
import com.brinolio.utility.AdapterFactoryProvider;

import java.io.File;
import java.util.List;

public class GameApplication extends ChannelApplication {

	private IAdapterFactory adapterFactory = null;

	@Override
	protected void attachBaseContext(Context base) {
		// Configuration is loaded first, before the receiver and collector set up, and before
		// anything in onCreate reads it through AppConfig.
		AppConfig.getInstance().init(base);
		Sdk.getInstance().registerGlobalReceiver(base);
		ExCollector.install(base);
		super.attachBaseContext(base);
		// MultiDex.install needs an attached base context, so it must come after
		// super.attachBaseContext.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {

		adapterFactory = AdapterFactoryProvider.getAdapterFactory();

		// The adapter is initialised before plugins load, and both happen before super.onCreate.
		adapterFactory.adtActivity().onApplicationInit(this);

		PluginManager.getInstance().loadPlugins(this);
		PluginManager.getInstance().callPlugins(PluginNode.ONAPPLICATION_ONCREATE, this, PluginStatus.ONAPPLICATION_ONCREATE);

		super.onCreate();
		loadLib();
		Connect.getInstance().checkNetwork();
	}

	public void loadLib() {
		// The library is loaded only if libqkcheck.so is in the app's native library directory, so
		// a build without it skips System.loadLibrary and its UnsatisfiedLinkError.
		File localFile = new File(getApplicationInfo().nativeLibraryDir + File.separator + "libqkcheck.so");
		if (localFile.exists())
			// 启动qk检查
			System.loadLibrary("qkcheck");
	}

	/**
	 * Finds this process's name by matching its pid among running processes. It returns null when
	 * the list is null, when no entry matches, or when an exception occurs.
	 */
	private static String getCurrentProcessName(Context context) {
		try {
			int pid = android.os.Process.myPid();
			ActivityManager mActivityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> procInfo = mActivityManager.getRunningAppProcesses();
			if (procInfo == null) {
				return null;
			}
			for (ActivityManager.RunningAppProcessInfo proInfo : procInfo) {
				if (proInfo.pid == pid && proInfo.processName != null) {
					return proInfo.processName;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
