/*
 * Single entry point for channel configuration and extended functions. Configuration and device
 * ids are read from AppConfig, DeviceUtil and MdidHelper. Function queries and calls go to the
 * extend adapter of the factory fetched once at construction. Each call method first notifies
 * loaded plugins at PluginNode.AT_CALL_EXTEND_FUNCTION and then hands the same funcType and
 * arguments to the adapter, except callPlugin, which stops after the plugins.
 */
package com.brinolio;

import android.app.Activity;
import android.util.Log;

import com.brinolio.apiadapter.IAdapterFactory;
import com.brinolio.plugin.PluginManager;
import com.brinolio.plugin.PluginNode;
import com.brinolio.utility.AppConfig;
import com.brinolio.utility.AdapterFactoryProvider;
import com.brinolio.utility.DeviceUtil;
import com.utils.MdidHelper;

public class Extend {
	/**
	 * Created on the first getInstance call and then reused, so every caller shares one adapter
	 * factory.
	 */
	private static Extend instance = null;

	private IAdapterFactory adapterFactory = null;

	private Extend() {
		// The factory is taken once here; later calls through this instance keep using it.
		adapterFactory = AdapterFactoryProvider.getAdapterFactory();
	}

	public static Extend getInstance() {
		if (instance == null) {
			instance = new Extend();
		}
		return instance;
	}

	/**
	 * 获取渠道编号
	 * 
	 * @return 渠道编号
	 */
	public int getChannelType() {
		return AppConfig.getInstance().getChannelType();
	}

	public int getParentChannelType() {
		// An empty parent_channelcode falls back to the instance's own channel type. Otherwise the
		// text is parsed as an int, so "12" gives 12, and non-numeric text throws
		// NumberFormatException.
		return AppConfig.getInstance().getConfigValue("parent_channelcode").equals("")
				? AppConfig.getInstance().getChannelType()
				: Integer.parseInt(AppConfig.getInstance().getConfigValue("parent_channelcode"));
	}

	/**
	 * 获取额外配置
	 * 
	 * @param key
	 *            配置项
	 * @return 配置值
	 */
	public String getExtrasConfig(String key) {
		return AppConfig.getInstance().getConfigValue(key);
	}

	/**
	 * 获取设备号
	 * 
	 * @return 设备号
	 */
	public String getDeviceID(Activity activity) {
		// On any exception the error is logged and the empty string is returned, so callers get ""
		// rather than an exception.
		String deviceID = "";
		try {
			deviceID = DeviceUtil.from(activity).getDeviceID();
		} catch (Exception e) {
			Log.e("quick", "getDeviceID erro" + e.toString());
		}
		return deviceID;
	}

	public String getOAID(Activity activity) {
		String oaID = "";
		try {
			// The activity argument is not used. The value comes from MdidHelper, and failures
			// yield "".
			oaID = MdidHelper.getOaid();
		} catch (Exception e) {
			Log.e("quick", "getOaid erro" + e.toString());
		}
		return oaID;
	}

	/**
	 * 是否支持某功能
	 * 
	 * @param funcType
	 *            功能id
	 * @return 是否支持，返回true or false
	 */
	public boolean isFunctionSupported(int funcType) {
		// Real-name registration is reported as supported whatever the adapter says, so callers
		// always reach callFunctionWithParamsCallBack for it.
		if (funcType == FuncType.REAL_NAME_REGISTER) {
			return true;
		}

		return adapterFactory.adtExtend().isFunctionSupported(funcType);
	}

	public void uploadNode(Activity activity, String eventCode, String eventParams) {
	}

	/**
	 * 调用功能节点
	 * 
	 * @param activity
	 * @param funcType
	 *            功能id
	 * @param infos
	 *            参数
	 */
	public void callPlugin(Activity activity, int funcType, Object... infos) {
		Log.d("channel.", "callPlugin  funcType : " + funcType);
		// Only plugins receive the call. No adapter is invoked and nothing is returned.
		PluginManager.getInstance().callPlugins(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, infos);
	}

	/**
	 * 调用功能
	 * 
	 * @param activity
	 * @param funcType
	 *            功能id
	 * @return 返回值
	 */
	public String callFunction(Activity activity, int funcType) {
		// Plugins are notified before the adapter runs. The returned string comes only from the
		// adapter.
		PluginManager.getInstance().callPlugins(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType);
		return adapterFactory.adtExtend().callFunction(activity, funcType);
	}

	/**
	 * 调用功能，带参数
	 * 
	 * @param activity
	 * @param funcType
	 *            功能id
	 * @param infos
	 *            参数
	 */
	public void callFunctionWithParams(Activity activity, int funcType,
			Object... infos) {
		PluginManager.getInstance().callPlugins(PluginNode.AT_CALL_EXTEND_FUNCTION,
			activity, funcType, infos);
		adapterFactory.adtExtend().callFunctionWithParams(activity, funcType,
				infos);
	}

	/**
	 * 调用功能，带回调和参数
	 * 
	 * @param activity
	 * @param funcType
	 *            功能id
	 * @param callBack
	 *            回调对象
	 * @param infos
	 *            参数
	 */
	public void callFunctionWithParamsCallBack(Activity activity, int funcType,
			final BaseCallBack callBack, Object... infos) {
		PluginManager.getInstance().callPlugins(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, infos);
		// For real-name registration, plugins get a second notification under id 10087, carrying
		// the current user info as a one-element array, before the adapter is called.
		if (funcType == FuncType.REAL_NAME_REGISTER) {
			// 实名认证时额外通知插件当前用户信息
			PluginManager.getInstance().callPlugins(PluginNode.AT_CALL_EXTEND_FUNCTION,activity,
					10087,
					new Object[]{User.getInstance().getUserInfo()});
		}
		// The caller's callback goes to the adapter unchanged, so results reach the caller only
		// through the adapter.
		adapterFactory.adtExtend().callFunctionWithParamsCallBack(activity,
				funcType, callBack, infos);
	}

}
