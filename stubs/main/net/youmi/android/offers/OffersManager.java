// Stand-in for the Youmi ad SDK (an ad service, not rebuilt): placeholder ads with the members the project calls.
package net.youmi.android.offers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import net.youmi.android.Placeholder;
import net.youmi.android.listener.Interface_ActivityListener;

/** The offers wall: a green placeholder over the whole activity; a tap closes it. */
public class OffersManager {
	private static final OffersManager instance = new OffersManager();
	private Activity activity;
	private View wall;

	public static OffersManager getInstance(Context context) {
		instance.activity = (Activity) context;
		return instance;
	}

	public void onAppLaunch() {
	}

	public void showOffersWall(Interface_ActivityListener listener) {
		Activity host = activity;
		View shown = new Placeholder(host, Color.rgb(20, 130, 60), "Offers wall");
		shown.setOnClickListener(v -> {
			((ViewGroup) v.getParent()).removeView(v);
			listener.onActivityDestroy(host);
		});
		host.addContentView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		wall = shown;
	}

	public void onAppExit() {
		if (wall != null && wall.getParent() != null) {
			((ViewGroup) wall.getParent()).removeView(wall);
		}
	}
}
