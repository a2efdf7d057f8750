/*
 * One hook run by PluginManager.callPlugins, which passes that node's arguments as a varargs
 * array.
 */
package com.brinolio.plugin;

public interface IPlugin {
	void callPlugin(Object... value);
}
