/*
 * Keeps, for each hook point, the plugins registered on it, in registration order. loadPlugins
 * reads the comma-separated class names from config, builds each entry class and lets it register.
 * callPlugins later runs every plugin on a node with the same arguments.
 */
package com.brinolio.plugin;

import android.content.Context;
import android.util.Log;

import com.brinolio.utility.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginManager {
	private static final String TAG = "PluginManager";

	private static PluginManager instance = null;

	private Map<PluginNode, List<IPlugin>> plugins = new HashMap<PluginNode, List<IPlugin>>();

	private PluginManager() {
	}

	public static PluginManager getInstance() {
		if (instance == null) {
			instance = new PluginManager();
		}
		return instance;
	}

	/**
	 * 加载配置项 plugins 中以逗号分隔的插件入口类，并让它们注册插件
	 */
	public void loadPlugins(Context context) {
		// An empty or missing setting splits into one blank name, which is skipped. For example,
		// "a.B, ,c.D" loads a.B and c.D.
		for (String className : AppConfig.getInstance().getConfigValue("plugins").split(",")) {
			if (className.trim().equals("")) {
				continue;
			}
			try {
				IPluginInit pluginInit = (IPluginInit) context.getClassLoader().loadClass(className.trim()).newInstance();
				pluginInit.registerPlugins(this);
			} catch (Exception e) {
				// A failing class is logged and skipped, so the rest still load.
				Log.e(TAG, "load plugin " + className + " failed: " + e);
			}
		}
	}

	public void registerPlugin(PluginNode node, IPlugin plugin) {
		// Duplicates are kept: a plugin registered twice runs twice.
		if (!plugins.containsKey(node)) {
			plugins.put(node, new ArrayList<IPlugin>());
		}
		plugins.get(node).add(plugin);
	}

	/**
	 * 调用挂在该节点上的所有插件
	 */
	public void callPlugins(PluginNode node, Object... args) {
		if (!plugins.containsKey(node)) {
			return;
		}
		// Plugins run in registration order, and an exception from one stops the rest on that
		// node.
		for (IPlugin plugin : plugins.get(node)) {
			plugin.callPlugin(args);
		}
	}
}
