// Stand-in for the Youmi ad SDK (an ad service, not rebuilt): placeholder ads with the members the project calls.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	private static final AdManager instance = new AdManager();
	private String appId;

	public static AdManager getInstance(Context context) {
		return instance;
	}

	public void init(String appId, String appSecret) {
		this.appId = appId;
	}

	public static boolean isInitialised() {
		return instance.appId != null;
	}
}
