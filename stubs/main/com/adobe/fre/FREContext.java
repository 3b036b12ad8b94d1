// Stand-in for the Adobe AIR runtime (com.adobe.fre): the context an extension creates. The runtime hands it
// the app's activity and receives its status events; here they are kept in order for the host runner.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	/** Each status event that reached the runtime, as "code level". */
	public static final List<String> statusEvents = Collections.synchronizedList(new ArrayList<String>());

	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** The runtime's part: the activity of the AIR app that loaded the extension. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(code + " " + level);
	}
}
