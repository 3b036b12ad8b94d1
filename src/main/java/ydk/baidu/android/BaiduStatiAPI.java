/*
 * A lazily created singleton that keeps the host Activity in a static field after init. It uses
 * that activity for toasts and for Baidu StatService events, and its remaining public methods have
 * empty bodies.
 */
package ydk.baidu.android;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

public class BaiduStatiAPI extends Activity {

	private static BaiduStatiAPI instance;
	public static Activity myActivity;
	public static Boolean model = true;
	public static String CHANGE_SCORE = "change_score";

	public static BaiduStatiAPI getInstance() {
		if (instance == null) {
			instance = new BaiduStatiAPI();
		}
		return instance;
	}

	public void init(Activity myActivityIn) {
		// Must run before makeText or onEvent, because both pass this static activity to Android
		// and Baidu calls.
		myActivity = myActivityIn;
	}

	public static void makeText(String str) {
		Toast.makeText(myActivity, str, Toast.LENGTH_SHORT).show();
	}

	public void onEvent(String page, String value) {
		// Reports page as the event id and value as its label, with an accumulation count of 1 per
		// call.
		StatService.onEvent(myActivity, page, value, 1);
	}

	public void showOffersWall() {

	}

	public void onAppExit() {

	}

	public void awardPoints(int score) {

	}

	public void spendPoints(int score) {

	}

	public void showSpotAds() {

	}

	public void showRecommendWall() {

	}
	
}
