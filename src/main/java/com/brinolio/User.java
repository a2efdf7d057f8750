/*
 * Keeps the signed-in channel user and passes login, logout, role and account-switch traffic
 * between the game and the user adapter. The channel reports success by calling onLoginSuccess or
 * onSwitchAccountSuccess, which store the user and then notify the game. logout clears the stored
 * user itself.
 */
package com.brinolio;

import android.app.Activity;

import com.brinolio.apiadapter.IUserAdapter;
import com.brinolio.entity.GameRoleInfo;
import com.brinolio.entity.UserInfo;
import com.brinolio.plugin.PluginManager;
import com.brinolio.plugin.PluginNode;
import com.brinolio.utility.AdapterFactoryProvider;

/**
 * 保存当前登录的用户；渠道的登录、切换帐号结果经这里交给游戏
 */
public class User {
	private static User instance = null;

	private IUserAdapter userAdapter = null;

	private UserInfo userInfo = null;

	private User() {
		userAdapter = AdapterFactoryProvider.getAdapterFactory().adtUser();
	}

	public static User getInstance() {
		if (instance == null) {
			instance = new User();
		}
		return instance;
	}

	public void login(Activity activity) {
		userAdapter.login(activity);
	}

	public void logout(Activity activity) {
		// With no stored user the adapter is never called, and the game gets a failure with an
		// empty trace.
		if (userInfo == null) {
			Platform.getInstance().getLogoutNotifier().onFailed("no user logged in", "");
			return;
		}
		userAdapter.logout(activity);
		// The user is cleared and success is reported right after the adapter call returns, so the
		// game hears of it in the same call.
		userInfo = null;
		Platform.getInstance().getLogoutNotifier().onSuccess();
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		// Plugins on SET_GAME_ROLE see the role before the channel adapter does; each gets the
		// activity, the role and the flag, in that order.
		PluginManager.getInstance().callPlugins(PluginNode.SET_GAME_ROLE, activity, roleInfo, isCreate);
		userAdapter.setGameRoleInfo(activity, roleInfo, isCreate);
	}

	/**
	 * 渠道登录成功
	 */
	public void onLoginSuccess(UserInfo userInfo) {
		// The user is stored before notifying, so a listener that calls getUserInfo already sees
		// the new user.
		this.userInfo = userInfo;
		Platform.getInstance().getLoginNotifier().onSuccess(userInfo);
	}

	/**
	 * 渠道切换帐号成功
	 */
	public void onSwitchAccountSuccess(UserInfo userInfo) {
		this.userInfo = userInfo;
		Platform.getInstance().getSwitchAccountNotifier().onSuccess(userInfo);
	}
}
