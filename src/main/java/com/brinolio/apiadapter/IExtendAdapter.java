/*
 * Lets callers check for and call optional channel functions chosen by an integer type: with no
 * arguments, with arguments, or with arguments and a callback.
 */
package com.brinolio.apiadapter;

import android.app.Activity;

import com.brinolio.BaseCallBack;

public interface IExtendAdapter {
	boolean isFunctionSupported(int funcType);

	String callFunction(Activity activity, int funcType);

	void callFunctionWithParams(Activity activity, int funcType, Object... infos);

	void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack, Object... infos);
}
