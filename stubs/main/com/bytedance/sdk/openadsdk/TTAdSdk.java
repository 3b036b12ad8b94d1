// Stand-in for ByteDance's Pangle ad SDK (an ad service, not rebuilt): it remembers that it was initialised, and with which app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
	/** The app id it was initialised with; null until then. */
	public static String appId;

	public interface InitCallback {
		void success();

		void fail(int code, String msg);
	}

	public static void init(Context context, TTAdConfig config, InitCallback callback) {
		appId = config.appId;
		Log.i("TTAdSdk", "initialised, app id " + config.appId + ", app name " + config.appName);
		callback.success();
	}
}
