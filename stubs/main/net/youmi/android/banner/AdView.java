// Stand-in for the Youmi ad SDK (an ad service, not rebuilt): placeholder ads with the members the project calls.
package net.youmi.android.banner;

import android.content.Context;
import android.graphics.Color;

import net.youmi.android.AdManager;
import net.youmi.android.Placeholder;

/** The banner: a blue placeholder; it receives its ad once the SDK was initialised. */
public class AdView extends Placeholder {
	public AdView(Context context, AdSize size) {
		super(context, Color.rgb(30, 90, 200), "Banner");
	}

	public void setAdListener(AdViewListener listener) {
		post(() -> {
			if (AdManager.isInitialised()) {
				listener.onReceivedAd(this);
			} else {
				listener.onFailedToReceivedAd(this);
			}
		});
	}
}
