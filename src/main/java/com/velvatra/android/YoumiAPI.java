/*
 * Static-state wrapper around an Android ad SDK that sets it up for a host Activity, shows a
 * banner, an interstitial and an offers wall, and tracks a points balance. getInstance returns a
 * lazily created shared object. init must run first, because the SDK calls and toasts read the
 * static myActivity it stores. Balance changes arrive through the registered PointsChangeNotify
 * callback, which caches the value, shows a debug toast and dispatches CHANGE_SCORE through
 * RectContext. onAppExit undoes init's registrations and releases interstitial resources.
 */
package com.velvatra.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;
import net.youmi.android.listener.Interface_ActivityListener;
import net.youmi.android.offers.EarnPointsOrderList;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsChangeNotify;
import net.youmi.android.offers.PointsEarnNotify;
import net.youmi.android.offers.PointsManager;
import net.youmi.android.spot.SpotDialogListener;
import net.youmi.android.spot.SpotManager;

import ydk.youmi.ane.RectContext;

public class YoumiAPI extends Activity implements View.OnClickListener, PointsChangeNotify, PointsEarnNotify {

	private static YoumiAPI instance = null;
	/**
	 * Set by init or init2 and used as the Context for every SDK call and toast.
	 */
	public static Activity myActivity = null;

	/**
	 * Passed to AdManager init, so these must be assigned before init runs.
	 */
	public static String id = "YOUR_APP_ID", key = "YOUR_APP_SECRET";
	/**
	 * Only isDebug is read here: it gates every makeText toast.
	 */
	public static Boolean model = true, isShowAd = true, isDebug = true;

	/**
	 * Current banner container, replaced on each showAd and emptied by removeAd.
	 */
	public static FrameLayout myFrameLayout;
	public static AdView adView;
	/**
	 * Last known balance, refreshed by onPointBalanceChange and getQueryPoints.
	 */
	private float pointsBalance;

	// 事件定义
	public static String CHANGE_SCORE = "change_score";

	public static YoumiAPI getInstance() {
		if (instance == null) {
			instance = new YoumiAPI();
		}
		return instance;
	}

	/**
	 * Only stores the activity and toasts. No SDK setup or notify registration happens, so balance
	 * callbacks are not received through this path.
	 */
	public void init2(Activity activity) {

		myActivity = activity;

		makeText("初始化成功！");

	}

	// 初始化
	public void init(Activity activity) {

		myActivity = activity;

		makeText("初始化成功！");

		AdManager.getInstance(myActivity).init(id, key);

		OffersManager.getInstance(myActivity).onAppLaunch();

		// Registering this object routes balance changes to onPointBalanceChange and earn events
		// to onPointEarn. onAppExit unregisters both.
		PointsManager.getInstance(myActivity).registerNotify(this);

		PointsManager.getInstance(myActivity).registerPointsEarnNotify(this);

		// 设置插播的动画效果
		SpotManager.getInstance(myActivity).setAnimationType(SpotManager.ANIM_NONE);
		// 设置插播的横竖屏方向
		SpotManager.getInstance(myActivity).setSpotOrientation(0);

	}

	public void removeAd() {
		// Requires a prior showAd, since myFrameLayout is null until then. The emptied container
		// stays attached.
		myFrameLayout.removeAllViews();
	}

	public static void makeText(String txt) {
		if (isDebug) {
			Toast.makeText(myActivity, txt, Toast.LENGTH_SHORT).show();
		}
	}

	public void showAd() {

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP;
		// Detaches any previous container so repeated calls do not stack banners. The old AdView
		// goes with it.
		if (myFrameLayout != null && myFrameLayout.getParent() != null) {
			((ViewGroup) myFrameLayout.getParent()).removeView(myFrameLayout);
		}
		adView = new AdView(myActivity, AdSize.FIT_SCREEN);
		adView.setAdListener(new YoumiAdViewListener());
		myFrameLayout = new FrameLayout(myActivity);
		myFrameLayout.addView(adView);
		// addContentView overlays the container on the existing content, pinned to the top by the
		// gravity set above.
		myActivity.addContentView(myFrameLayout, layoutParams);

	}

	private class YoumiAdViewListener implements AdViewListener {

		/*
		 * 广告条切换广告时的通知
		 */
		@Override
		public void onSwitchedAd(AdView adView) {
			Log.i("YoumiAdDemo", "广告条切换");
		}

		/*
		 * 请求广告条成功
		 */
		@Override
		public void onReceivedAd(AdView adView) {
			Log.i("YoumiAdDemo", "请求广告成功");
		}

		/*
		 * 请求广告条失败
		 */
		@Override
		public void onFailedToReceivedAd(AdView adView) {
			Log.i("YoumiAdDemo", "请求广告失败");
		}

	}

	@Override
	public void onPointBalanceChange(float points) {
		pointsBalance = points;
		makeText("我的积分:" + pointsBalance);
		// Dispatches the CHANGE_SCORE event code asynchronously after the cached balance is
		// updated.
		RectContext.sendDispatchStatusEventAsync(CHANGE_SCORE);
	}

	@Override
	public void onPointEarn(Context context, EarnPointsOrderList orderList) {

	}

	@Override
	public void onClick(View view) {

	}

	public float getQueryPoints() {
		// Reads the current balance from the SDK and caches it before returning it.
		pointsBalance = PointsManager.getInstance(myActivity).queryPoints();
		return pointsBalance;
	}

	public void spendPoints(int value) {
		PointsManager.getInstance(myActivity).spendPoints(value);
	}

	public void awardPoints(int value) {
		PointsManager.getInstance(myActivity).awardPoints(value);
	}

	public void showSpotAds() {
		makeText("1.打开插播");
		// Each callback only toasts, and only in debug mode. A failed show is also logged.
		SpotManager.getInstance(myActivity).showSpotAds(myActivity, new SpotDialogListener() {
			@Override
			public void onShowSuccess() {
				YoumiAPI.makeText("展示成功");
			}

			@Override
			public void onShowFailed() {
				YoumiAPI.makeText("展示失败");
				Log.i("YoumiAdDemo", "展示失败");
			}

			@Override
			public void onSpotClosed() {
				YoumiAPI.makeText("展示关闭");
			}

			@Override
			public void onSpotClick(boolean isWebPath) {
				YoumiAPI.makeText("插屏点击");
			}
		});
	}

	public void showOffersWall() {
		// 显示积分墙
		OffersManager.getInstance(myActivity).showOffersWall(new Interface_ActivityListener() {

			/**
			 * 当页面销毁时的回调
			 */
			@Override
			public void onActivityDestroy(Context context) {
			}

		});
	}

	public void showRecommendWall() {
	}

	public void onAppExit() {
		// Both unregisters mirror the two registrations in init, and must use the same activity
		// that init stored.
		PointsManager.getInstance(myActivity).unRegisterNotify(this);
		PointsManager.getInstance(myActivity).unRegisterPointsEarnNotify(this);
		OffersManager.getInstance(myActivity).onAppExit();
		// 释放插播资源
		SpotManager.getInstance(myActivity).onDestroy();
		makeText("回收了");
	}
}
