/*
 * Launch activity that initialises the shared ad wrapper with itself and opens the offers wall
 * straight away on creation. Back presses are swallowed. Each resume forces portrait orientation
 * before the superclass resumes.
 */
package com.velvatra.android.addemo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.velvatra.android.YoumiAPI;

import net.youmi.android.spot.SplashView;

/**
 * 开屏Activity
 */
public class SplashSpotActivity extends Activity {

	/**
	 * Holds this activity, set in onCreate and read in onConfigurationChanged.
	 */
	Context context;
	SplashView splashView;
	RelativeLayout splashLayout;
	View splash;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = this;
		// init must precede showOffersWall because it stores this activity as the context the
		// wrapper uses.
		YoumiAPI.getInstance().init(this);
		YoumiAPI.getInstance().showOffersWall();

	}

	@Override
	public void onBackPressed() {
		// 屏蔽返回键
	}

	@Override
	protected void onResume() {

		// Portrait is requested only when another orientation is currently set.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			// 设置竖屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

		} else {
			int i = this.context.getResources().getConfiguration().orientation;
		}
	}
}
