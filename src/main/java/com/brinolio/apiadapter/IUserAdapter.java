/*
 * Channel hooks behind User's login, logout and role reporting. User calls setGameRoleInfo here
 * only after running the SET_GAME_ROLE plugins.
 */
package com.brinolio.apiadapter;

import android.app.Activity;

import com.brinolio.entity.GameRoleInfo;

/**
 * 渠道登录结果通过 User.onLoginSuccess 返回，切换帐号结果通过 User.onSwitchAccountSuccess 返回
 */
public interface IUserAdapter {
	void login(Activity activity);

	void logout(Activity activity);

	void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate);
}
