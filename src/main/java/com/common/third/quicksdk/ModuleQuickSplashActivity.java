/*
 * Concrete splash with a white background. When the splash ends it starts the app's main game
 * activity and closes itself.
 */
package com.common.third.quicksdk;

import android.content.Intent;
import android.graphics.Color;

import com.brinolio.GameSplashActivity;

public class ModuleQuickSplashActivity extends GameSplashActivity {
	
	/**
	 * 设置闪屏结束后要打开的 activity
	 */
	@Override
	public void onSplashStop() {
		Intent intent = new Intent();
		// The custom action is limited to this app's package, so only its own activity registered
		// for that action can receive it. finish then removes the splash from the back stack.
		intent.setAction("game.intent.action.qk.MAIN");
		intent.setPackage(getPackageName());
		startActivity(intent);
		finish();
	}

	/**
	 * 设置闪屏背景颜色，需返回int类型数值，如：0xffffffff
	 */
	@Override
	public int getBackgroundColor() {
		            // White background, in the 0xAARRGGBB int form the base class expects.
		            return Color.WHITE;
	}
}
