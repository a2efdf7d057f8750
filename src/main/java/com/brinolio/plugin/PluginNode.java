/*
 * Hook points that plugins register on. User fires SET_GAME_ROLE before the channel sees a role.
 */
package com.brinolio.plugin;

/**
 * 插件挂载点
 */
public enum PluginNode {
	ONAPPLICATION_ONCREATE, AT_CALL_EXTEND_FUNCTION, SET_GAME_ROLE
}
