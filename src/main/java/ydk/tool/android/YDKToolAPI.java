/*
 * Lazily created singleton that keeps a point balance in memory and shows toasts on the Activity
 * passed to init. Configuration lives in static fields that the init native function sets before
 * it calls init.
 */
package ydk.tool.android;

import android.app.Activity;
import android.widget.Toast;

public class YDKToolAPI extends Activity {
	private static YDKToolAPI instance = null;
	public static Activity myActivity = null;

	public static String id = "YOUR_APP_ID";
	public static String key = "YOUR_APP_SECRET";
	public static Boolean isDebug = true;

	public static String CHANGE_SCORE = "change_score";
	private float pointsBalance = 0;

	/**
	 * The first call creates the instance and later calls return the same one; nothing here
	 * synchronizes the check.
	 */
	public static YDKToolAPI getInstance() {
		if (instance == null) {
			instance = new YDKToolAPI();
		}
		return instance;
	}

	public void init(Activity _ac) {
		myActivity = _ac;
		makeText("初始化成功！");
	}
	
	public void init2(Activity _ac) {
		myActivity = _ac;
		makeText("初始化成功！");
	}

	public void removeAd() {
		
	}

	/**
	 * Shows nothing when isDebug is false; otherwise it uses myActivity as the toast context, so
	 * init should run first.
	 */
	public static void makeText(String text) {
		if (isDebug)
			Toast.makeText(myActivity, text, Toast.LENGTH_SHORT).show();
	}

	public void showAd() {

	}

	public void showOffersWall() {

	}

	public float getQueryPoints() {
		return pointsBalance;
	}

	/**
	 * The int step is applied to a float balance with no floor, so spending 8 from a balance of 5
	 * leaves -3.
	 */
	public void spendPoints(int _v) {
		pointsBalance -= _v;
	}

	public void awardPoints(int _v) {
		pointsBalance += _v;
	}

	public void showSpotAds() {
		makeText("1.打开插播");
	}

	public void showRecommendWall() {
		
	}
	
	public void onAppExit(){
		makeText("回收了");
		
	}
}
