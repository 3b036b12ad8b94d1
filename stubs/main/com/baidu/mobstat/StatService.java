// Stand-in for Baidu's mobile statistics SDK (a stats service, not rebuilt): it counts and logs each event.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class StatService {
	private static final Map<String, Integer> counts = new HashMap<>();
	private static boolean debug;

	public static synchronized void onEvent(Context context, String eventId, String label, int times) {
		int count = counts.getOrDefault(eventId + "/" + label, 0) + times;
		counts.put(eventId + "/" + label, count);
		Log.i("StatService", "event " + eventId + " " + label + " x" + count);
	}

	public static void setDebugOn(boolean on) {
		debug = on;
	}

	public static void autoTrace(Context context, boolean trackPages, boolean trackWebViews) {
		Log.i("StatService", "autoTrace pages=" + trackPages + " webviews=" + trackWebViews + " debug=" + debug);
	}
}
