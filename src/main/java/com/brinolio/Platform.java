/*
 * Holds the game's result listeners in one shared instance. The game registers each listener
 * through chained setters. The rest of the SDK reads them back through the getters to report init,
 * login, logout, account switch, pay and exit results. The getters return whatever was stored,
 * null included, so each listener must be set before the first call that reports through it.
 */
package com.brinolio;

import com.brinolio.notifier.ExitNotifier;
import com.brinolio.notifier.InitNotifier;
import com.brinolio.notifier.LoginNotifier;
import com.brinolio.notifier.LogoutNotifier;
import com.brinolio.notifier.PayNotifier;
import com.brinolio.notifier.SwitchAccountNotifier;
import com.brinolio.utility.AdapterFactoryProvider;

/**
 * 游戏注册的回调；渠道的每个结果都交给这里的 Notifier
 */
public class Platform {
	/**
	 * Built lazily by the first getInstance call and then shared, so listeners set once stay in
	 * place for every later caller.
	 */
	private static Platform instance = null;

	private InitNotifier initNotifier = null;
	private LoginNotifier loginNotifier = null;
	private LogoutNotifier logoutNotifier = null;
	private SwitchAccountNotifier switchAccountNotifier = null;
	private PayNotifier payNotifier = null;
	private ExitNotifier exitNotifier = null;

	private Platform() {
	}

	public static Platform getInstance() {
		if (instance == null) {
			instance = new Platform();
		}
		return instance;
	}

	/**
	 * Each setter returns this so all six registrations can be chained, e.g.
	 * getInstance().setInitNotifier(a).setLoginNotifier(b). Setting a listener again replaces the
	 * earlier one.
	 */
	public Platform setInitNotifier(InitNotifier initNotifier) {
		this.initNotifier = initNotifier;
		return this;
	}

	public Platform setLoginNotifier(LoginNotifier loginNotifier) {
		this.loginNotifier = loginNotifier;
		return this;
	}

	public Platform setLogoutNotifier(LogoutNotifier logoutNotifier) {
		this.logoutNotifier = logoutNotifier;
		return this;
	}

	public Platform setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
		this.switchAccountNotifier = switchAccountNotifier;
		return this;
	}

	public Platform setPayNotifier(PayNotifier payNotifier) {
		this.payNotifier = payNotifier;
		return this;
	}

	public Platform setExitNotifier(ExitNotifier exitNotifier) {
		this.exitNotifier = exitNotifier;
		return this;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public PayNotifier getPayNotifier() {
		return payNotifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}

	/**
	 * 渠道是否自带退出确认框
	 */
	public boolean isShowExitDialog() {
		// Asks the activity adapter on every call instead of caching, so the answer is whatever
		// the channel adapter reports at that moment.
		return AdapterFactoryProvider.getAdapterFactory().adtActivity().isShowExitDialog();
	}
}
