/*
 * PluginManager builds this by class name with newInstance, so an implementation needs a public
 * no-argument constructor.
 */
package com.brinolio.plugin;

/**
 * 插件入口类，由配置项 plugins 按类名列出
 */
public interface IPluginInit {
	void registerPlugins(PluginManager pm);
}
