/*
 * Loads SDK settings once from a properties file in assets. Lookups return "" for a missing key,
 * and for every key before init.
 */
package com.brinolio.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * SDK 配置，读取 assets 中的配置文件（properties 格式）
 */
public class AppConfig {
	public static final String CONFIG_FILE = "brinolio_config.properties";

	private static AppConfig instance = null;

	private Properties config = null;

	private AppConfig() {
	}

	public static AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * 读取配置，只读一次
	 */
	public void init(Context context) {
		if (config != null) {
			return;
		}
		// config is assigned before loading, so a failed read still leaves an empty Properties,
		// and later init calls return early without trying again.
		config = new Properties();
		try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
			config.load(in);
		} catch (IOException e) {
			Log.e("AppConfig", "load " + CONFIG_FILE + " failed: " + e);
		}
	}

	/**
	 * 获取渠道编号
	 */
	public int getChannelType() {
		// A missing or non-numeric channel_type value makes Integer.parseInt throw
		// NumberFormatException.
		return Integer.parseInt(getConfigValue("channel_type"));
	}

	/**
	 * @return 配置值，没有该配置项时为 ""
	 */
	public String getConfigValue(String key) {
		return config == null ? "" : config.getProperty(key, "");
	}
}
