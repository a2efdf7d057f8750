/*
 * Application that only adds GameApplication's startup, unchanged.
 */
package com.common.third.quicksdk;

import com.brinolio.GameApplication;

public class ModuleQuickApplication extends GameApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
