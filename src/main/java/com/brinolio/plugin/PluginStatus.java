/*
 * A one-value enum whose single constant has the same name as a PluginNode constant.
 */
package com.brinolio.plugin;

public enum PluginStatus {
	ONAPPLICATION_ONCREATE
}
