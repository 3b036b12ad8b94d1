// Stand-in for Kuaishou's ad SDK (an ad service, not rebuilt): it remembers that it was initialised, and with which app id.
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;

public class KsAdSDK {
	/** The app id it was initialised with; null until then. */
	public static String appId;

	public static void init(Context context, SdkConfig config) {
		appId = config.appId;
		Log.i("KsAdSDK", "initialised, app id " + config.appId);
	}
}
