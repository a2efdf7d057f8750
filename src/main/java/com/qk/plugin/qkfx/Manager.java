/*
 * Registers this plugin package's single handler with the plugin manager, so the set-game-role
 * event runs SetGameRolePlugin.
 */
package com.qk.plugin.qkfx;

import android.util.Log;

import com.brinolio.plugin.IPluginInit;
import com.brinolio.plugin.PluginManager;
import com.brinolio.plugin.PluginNode;

public class Manager implements IPluginInit {
    public static final String TAG = "plugin.qkfx";
    @Override
    public void registerPlugins(PluginManager pm) {
        Log.d(TAG, "registerPlugins");
        pm.registerPlugin(PluginNode.SET_GAME_ROLE,new SetGameRolePlugin());
    }
}
