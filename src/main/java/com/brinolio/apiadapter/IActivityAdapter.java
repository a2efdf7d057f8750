/*
 * Declares what each channel implements for application start, init, exit and the Activity
 * lifecycle. Sdk forwards each game call to the matching method, and Platform uses
 * isShowExitDialog to ask whether the channel shows its own exit prompt.
 */
package com.brinolio.apiadapter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * 渠道初始化、退出与生命周期。结果通过 Platform 的 InitNotifier、ExitNotifier 返回
 */
public interface IActivityAdapter {
	void onApplicationInit(Application application);

	void init(Activity activity);

	void exit(Activity activity);

	boolean isShowExitDialog();

	void onCreate(Activity activity);

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onPause(Activity activity);

	void onResume(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
