/*
 * Holds a context for Baidu Mobile Stats and starts its automatic tracing. init must run before
 * makeText, because the toast uses the stored context. The instance from getInstance is built with
 * new and only holds state, and makeText logs every message while showing a toast only when
 * isDebug is true.
 */
package ydk.game.android;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

public class BaiDuManageAPI extends Activity {
	public static String id = "YOUR_APP_ID";
	public static String key = "YOUR_APP_KEY";
	public static String key1 = "YOUR_APP_KEY";
	public static String key2 = "YOUR_APP_KEY";
	public static String key3 = "YOUR_APP_KEY";
	public static Context myActivity;
	public static Boolean isDebug = false;

	public static String CHANGE_SCORE = "change_score";
	private static BaiDuManageAPI instance;
	private float pointsBalance;
	public static BaiDuManageAPI getInstance() {
		if (instance == null)
			instance = new BaiDuManageAPI();
		return instance;
	}

	public void init(Context activity) {
		myActivity = activity;
		StatService.setDebugOn(true);
		// Tracing starts against whatever context was passed in, which is also kept for later
		// toasts.
		StatService.autoTrace(myActivity, true, false);


	}


	public static void makeText(String str) {
		System.out.println("makeText =========>str:" + str);
		if (isDebug)
			Toast.makeText(myActivity, str, Toast.LENGTH_SHORT).show();
	}


	public void onAppExit() {
		makeText("回收了");
	}
}
