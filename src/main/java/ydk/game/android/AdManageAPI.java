/*
 * Bridges game-side calls to the Pocket ad SDK and the AIR extension. One shared instance from
 * getInstance holds an in-memory points balance and the banner views, while the activity sits in a
 * static field set by init or init2; each method that touches the UI or settings needs one of
 * those to have run. Video ads go through LoadADActivity with the "reward_ad" type, banners are
 * loaded into a FrameLayout pinned to the bottom of the activity, and a finished video is reported
 * back through RectContext.
 */
package ydk.game.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.pocket.XKGJ.LoadADActivity;
import com.pocket.XKGJ.MyApplication;
import com.zh.pocket.PocketSdk;
import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.nativ.NativeAD;

import ydk.game.ane.RectContext;

public class AdManageAPI extends Activity {
	public static String id = "YOUR_APP_ID";
	public static String key = "YOUR_APP_KEY";
	public static String key1 = "YOUR_APP_KEY";
	public static String key2 = "YOUR_APP_KEY";
	public static String key3 = "YOUR_APP_KEY";
	public static Activity myActivity;
	public static Boolean isDebug = false;

	public static String CHANGE_SCORE = "change_score";
	private static AdManageAPI instance;
	private float pointsBalance;
	/**
	 * Creates the instance on the first call and returns it afterwards; it is built with new, not
	 * started as an activity, so it serves only as a holder of state.
	 */
	public static AdManageAPI getInstance() {
		if (instance == null)
			instance = new AdManageAPI();
		return instance;
	}

	public void init(Activity activity) {
		myActivity = activity;
		// Unlike init2, this also initializes the Pocket SDK with the application's id and a fixed
		// channel string.
		PocketSdk.initSDK(myActivity, MyApplication.app_id, "xiaomi");
	}
	/**
	 * Returns the device's ANDROID_ID setting, not a hardware IMEI, and logs it to standard
	 * output.
	 */
	public String getIMEI() {
		String s = Settings.System.getString(myActivity.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		System.out.println("getIMEI =========>str:" + s);
		return s;
	}

	public void onCopyGuid() {
		copyStr(Settings.System.getString(myActivity.getContentResolver(),
				Settings.Secure.ANDROID_ID));
	}

	public void copyStr(String str) {
		ClipboardManager clipboard = (ClipboardManager) myActivity
				.getSystemService(Activity.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("Label", str));
	}

	public void init2(Activity activity) {
		myActivity = activity;
		makeText("初始化成功！");

	}
	private void showAlertDialog() {

		// 1、创建一个对话框的建造者
		AlertDialog.Builder builder = new AlertDialog.Builder(myActivity);
		// 2、设置dialog的标题
		builder.setTitle("简单的dialog");
		// 3、设置dialog的内容
		builder.setMessage("生存还是死亡");
		// 4、设置积极的按钮。或正面的按钮
		builder.setPositiveButton("生存", new DialogInterface.OnClickListener() {
			// 点击按钮后，触发监听事件
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Toast.makeText(myActivity, "点击了生存", Toast.LENGTH_SHORT).show();
			}
		});

		// 5、设置消极的按钮。
		builder.setNegativeButton("死亡", new DialogInterface.OnClickListener() {
			// 点击按钮后，触发监听事件
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Toast.makeText(myActivity, "点击了死亡", Toast.LENGTH_SHORT).show();
			}
		});
		// 中立等待
		builder.setNeutralButton("不生不死", new DialogInterface.OnClickListener() {
			// 点击按钮后，触发监听事件
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Toast.makeText(myActivity, "点击了不生不死", Toast.LENGTH_SHORT).show();

			}
		});
		// 7.创建并显示出来
		builder.show();

	}

	public void adsRequest() {
	}

	public void addVideoAD() {
		makeText("1.addVideoAd！");
		LoadADActivity.startActivity(myActivity, "reward_ad");

	}

	public void showAd() {
		playAd();
	}

	/**
	 * Every message is logged to standard output; the toast appears only when isDebug is true and
	 * needs myActivity to be set.
	 */
	public static void makeText(String str) {
		System.out.println("makeText =========>str:" + str);
		if (isDebug)
			Toast.makeText(myActivity, str, Toast.LENGTH_SHORT).show();
	}

	public void addVideoComplete() {
		// Needs a RectContext to exist, because the dispatch goes through the static instance its
		// constructor records.
		RectContext
				.sendDispatchStatusEventAsync(RectContext.AD_VIDEO_COMPLETED);
	}

	private NativeAD mNativeAD;
	private BannerAD mBannerAD;
	private FrameLayout mContainerFl;

	public void addBannerAD() {
		mBannerAD = new BannerAD(
				myActivity, MyApplication.ad_banner_id);
		// A new container is made on each call and added to the content view, so repeated calls
		// add further banner containers.
		mContainerFl = new FrameLayout(myActivity);
		mBannerAD.loadAD(mContainerFl);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Bottom gravity with wrap-content size lays the banner along the bottom edge, over the
		// existing content.
		params.gravity = Gravity.BOTTOM;
		myActivity.addContentView(mContainerFl, params);
	}

	public void playAd() {
		makeText("显示广告！");

	}

	/**
	 * The balance lives only in this object, starts at 0 and changes only through awardPoints and
	 * spendPoints; nothing keeps it from going negative.
	 */
	public float getQueryPoints() {
		return pointsBalance;
	}

	public void awardPoints(int point) {
		pointsBalance += point;
	}

	public void spendPoints(int point) {
		pointsBalance -= point;
	}

	public void showRecommendWall() {
	}

	public void showOffersWall() {
	}

	public void showSpotAds() {
		makeText("1.打开插播");
	}

	public void addAdGold() {
	}

	public void removeAd() {
	}

	public Activity getActivity() {
		return myActivity;
	}

	public void onAppExit() {
		makeText("回收了");
	}


}
