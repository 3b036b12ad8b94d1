// Stand-in for the Youmi ad SDK (an ad service, not rebuilt): placeholder ads with the members the project calls.
package net.youmi.android.spot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.youmi.android.AdManager;
import net.youmi.android.Placeholder;

/** The spot (interstitial) ad: an orange placeholder in the middle; a tap closes it. */
public class SpotManager {
	public static final int ANIM_NONE = 0;
	private static final SpotManager instance = new SpotManager();
	private View spot;

	public static SpotManager getInstance(Context context) {
		return instance;
	}

	public void setAnimationType(int type) {
	}

	public void setSpotOrientation(int orientation) {
	}

	public void showSpotAds(Context context, SpotDialogListener listener) {
		if (!AdManager.isInitialised()) {
			listener.onShowFailed();
			return;
		}
		onDestroy();
		spot = new Placeholder(context, Color.rgb(230, 120, 20), "Spot ad");
		spot.setOnClickListener(v -> {
			onDestroy();
			listener.onSpotClosed();
		});
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(600, 400, Gravity.CENTER);
		((Activity) context).addContentView(spot, params);
		listener.onShowSuccess();
	}

	public void onDestroy() {
		if (spot != null && spot.getParent() != null) {
			((ViewGroup) spot.getParent()).removeView(spot);
		}
	}
}
