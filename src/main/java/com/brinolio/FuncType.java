/*
 * Integer ids of the functions that Extend can query and call. Extend.isFunctionSupported always
 * reports REAL_NAME_REGISTER as supported, and GameSplashActivity checks SPLASH.
 */
package com.brinolio;

/**
 * 调用功能类型标识符
 * 
 * 功能支持查询与功能调用：在Extend类有相应接口，参数为下列相应功能标识符。
 */

public class FuncType {
	/** 不确定，业务逻辑层判断此类型无效返回 */
	public static final int UNDEFIEND = 0;

	/** 进入渠道论坛 */
	public static final int ENTER_BBS = 101;

	/** 进入渠道平台（如渠道中心）* */
	public static final int ENTER_PLATFORM = 102;

	/** 开启悬浮窗 */
	public static final int SHOW_TOOLBAR = 103;

	/** 关闭悬浮窗 */
	public static final int HIDE_TOOLBAR = 104;
	/** 实名认证注册 */
	public static final int REAL_NAME_REGISTER = 105;
	/** 实名认证查询 */
	public static final int ANTI_ADDICTION_QUERY = 106;
	/** 切换帐号 */
	public static final int SWITCH_ACCOUNT = 107;

	/**
	 * Ids are compared with ==, so each value must stay unique. Note that CUSTOM is 109 and SHARE
	 * is 108.
	 */
	public static final int CUSTOM = 109;

	public static final int SHARE = 108;

	public static final int SPLASH = 120;

}
