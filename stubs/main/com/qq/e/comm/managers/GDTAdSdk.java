// Stand-in for Tencent's GDT ad SDK (an ad service, not rebuilt): it remembers that it was initialised, and with which app id.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
	/** The app id it was initialised with; null until then. */
	public static String appId;

	public static void init(Context context, String appId) {
		GDTAdSdk.appId = appId;
		Log.i("GDTAdSdk", "initialised, app id " + appId);
	}
}
