/*
 * Splash activity. It either hands the splash to a channel adapter that supports FuncType.SPLASH,
 * or plays local drawables named splash_img_0, splash_img_1 and so on. Each image fades in and out
 * in turn over a full-screen layout. When the images run out, or none exist, the subclass's
 * onSplashStop takes over. The subclass supplies the background colour and the next screen.
 */
package com.brinolio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪屏启动界面
 */
public abstract class GameSplashActivity extends Activity {
	/** 存放闪屏图片id */
	private List<Integer> imageIds = new ArrayList<Integer>();

	/**
	 * splashLayout and splashImage are null until initLayout or initLayoutAndPlay runs, so
	 * playSplash must not be called before one of them.
	 */
	private RelativeLayout splashLayout;
	private ImageView splashImage;

	/**
	 * Set while an image's animation runs, so a second playSplash call in that time does nothing.
	 */
	private boolean animating = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature must be requested before any content view is set, and both layout
		// builders set one later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Log.d("BaseLib", "splashActivity onCreate");
		// When the channel supports SPLASH, the local image sequence is not started here; the
		// channel function handles it.
		if (Extend.getInstance().isFunctionSupported(FuncType.SPLASH)) {
			Extend.getInstance().callFunction(this, FuncType.SPLASH);
		} else {
			this.startSplash();
		}

	}

	/**
	 * 闪屏播放完成回调接口，子类真正执行场景切换操作
	 */
	public abstract void onSplashStop();

	/**
	 * 获取闪屏背景颜色，需返回int类型数值，如：0xffffffff
	 * 
	 * @return 闪屏背景色
	 */
	public abstract int getBackgroundColor();

	/**
	 * 闪屏播放
	 */
	public void startSplash() {
		// With no splash_img_0 drawable the local splash is skipped and onSplashStop runs at once.
		if (getResources().getIdentifier("splash_img_0", "drawable", getPackageName()) == 0) {
			this.onSplashStop();
			return;
		} else {
			int index = 0;
			int imageResourceId = 0;
			// getIdentifier returns 0 for a missing name, so the scan stops at the first gap. With
			// splash_img_0, _1 and _3 present, only 0 and 1 are played.
			while ((imageResourceId = getResources().getIdentifier("splash_img_" + index++, "drawable",
					getPackageName())) != 0) {
				imageIds.add(imageResourceId);
			}

			initLayout();
			playSplash(0);
		}
	}

	/**
	 * 停止闪屏
	 */
	public void stopSplash() {
		this.onSplashStop();
	}

	/**
	 * 初始化闪屏布局
	 */
	private void initLayout() {
		splashLayout = new RelativeLayout(this);
		splashLayout.setBackgroundColor(getBackgroundColor());
		splashLayout.setVisibility(View.INVISIBLE);

		LayoutParams rootLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		splashImage = new ImageView(this);
		splashImage.setScaleType(ScaleType.CENTER_CROP);
		LayoutParams splashParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		splashLayout.addView(splashImage, splashParams);
		setContentView(splashLayout, rootLayoutParam);
	}

	/**
	 * Builds the same fade timing as playSplash: fade in over 0–500 ms, hold, then fade out over
	 * 1500–2000 ms.
	 */
	private static Animation buildSplashAnimation() {
		AlphaAnimation fadeIn = new AlphaAnimation(0.f, 1.f);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(500);

		AlphaAnimation fadeOut = new AlphaAnimation(1.f, 0.f);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setStartOffset(1500);
		fadeOut.setDuration(500);

		AnimationSet animationset = new AnimationSet(false);
		animationset.addAnimation(fadeIn);
		animationset.addAnimation(fadeOut);
		return animationset;
	}

	/**
	 * 闪屏播放器
	 * 
	 * @param index
	 *            imageIds下标
	 */
	private void playSplash(final int index) {
		// Running past the last index ends the sequence. With two images, playSplash(2) calls
		// onSplashStop.
		if (imageIds.size() <= index) {
			this.onSplashStop();
			return;
		}

		if (animating) {
			return;
		}
		animating = true;
		// Non-sharing AnimationSet: the 500 ms decelerating fade-in and the accelerating fade-out
		// that starts at 1500 ms each keep their own interpolator, so each image is shown for
		// about two seconds.
		splashImage.setImageResource(imageIds.get(index));

		AlphaAnimation fadeIn = new AlphaAnimation(0.f, 1.f);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(500);

		AlphaAnimation fadeOut = new AlphaAnimation(1.f, 0.f);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setStartOffset(1500);
		fadeOut.setDuration(500);

		AnimationSet animationset = new AnimationSet(false);
		animationset.addAnimation(fadeIn);
		animationset.addAnimation(fadeOut);

		animationset.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// The layout is hidden between images and the guard is cleared, so the recursive
				// call for index + 1 can start the next image.
				splashLayout.setVisibility(View.INVISIBLE);
				animating = false;
				playSplash(index + 1);
			}
		});
		// The animation starts at alpha 0 before the layout becomes visible, so the image fades
		// in.
		splashLayout.startAnimation(animationset);
		splashLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Builds the same layout as initLayout and then starts the first image.
	 */
	private void initLayoutAndPlay() {
		splashLayout = new RelativeLayout(this);
		splashLayout.setBackgroundColor(getBackgroundColor());
		splashLayout.setVisibility(View.INVISIBLE);

		LayoutParams rootLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		splashImage = new ImageView(this);
		splashImage.setScaleType(ScaleType.CENTER_CROP);
		LayoutParams splashParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		splashLayout.addView(splashImage, splashParams);
		setContentView(splashLayout, rootLayoutParam);

		playSplash(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result starts the local image splash, scanning the drawables again.
		this.startSplash();
	}
}
