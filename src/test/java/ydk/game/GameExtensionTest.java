/*
 * Robolectric tests of the game extension and the pocket ad SDK it wraps. setUp points
 * SdkSettings.serverUrl at a local PocketServer, clears the shared status events and attaches a
 * new activity to a RectExtension context. It then calls init and waits until the fetched config
 * is saved under ad_config in the pocket_sdk preferences. Tests call AIR functions through call or
 * the ad APIs directly, and await pumps the main looper while server answers arrive on another
 * thread. Events records listener callbacks so their order can be compared.
 */
package ydk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.SdkSettings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.pocket.XKGJ.LoadADActivity;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zh.pocket.ads.banner.BannerAD;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.error.ADError;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.PocketServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ydk.game.android.AdManageAPI;
import ydk.game.android.BaiDuManageAPI;
import ydk.game.ane.RectExtension;

@RunWith(RobolectricTestRunner.class)
public class GameExtensionTest {
	private Activity activity;
	private FREContext context;
	/**
	 * A single listener used for banner and native ads. JUnit makes a new test instance per test,
	 * so each test starts with an empty list.
	 */
	private final Events events = new Events();

	/** AIR loads the extension and calls init; the config comes from the pocket server stand-in. */
	@Before
	public void setUp() throws Exception {
		// The server must be running before init, which fetches the config from this URL.
		SdkSettings.serverUrl = PocketServer.start();
		// statusEvents is static; clearing it keeps earlier tests' events out of contains checks
		// such as the video one.
		FREContext.statusEvents.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = new RectExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
		call("init", "xkgj_app", "key", false);
		// init returns before the config arrives, so the tests would otherwise race the server.
		await(() -> savedConfig() != null);
	}

	@Test
	public void initSavesTheConfigAndInitialisesTheNetworks() {
		// The saved JSON lists the GDT source first and its app_id reaches GDTAdSdk; the TT and
		// KsAdSDK networks must also be initialised with their own ids.
		assertTrue(savedConfig(), savedConfig().contains("\"ad_source\":[{\"app_id\":\"gdt-1110\",\"source\":1}"));
		assertEquals("gdt-1110", GDTAdSdk.appId);
		assertEquals("tt-5120", TTAdSdk.appId);
		assertEquals("ks-9010", KsAdSDK.appId);
	}

	@Test
	public void dataManageAwardsAndSpends() throws Exception {
		// data_manage 0 returns the balance as a string. Op 2 adds 50 and op 1 spends 20 and
		// returns the new balance, so a start of 100 gives 130 both times.
		double before = Double.parseDouble(call("data_manage", 0, 0));
		call("data_manage", 2, 50);
		assertEquals(before + 50, Double.parseDouble(call("data_manage", 1, 20)), 0);
		assertEquals(before + 30, Double.parseDouble(call("data_manage", 0, 0)), 0);
	}

	@Test
	public void toastAndTestShowWhenInitForDebugging() throws Exception {
		// Running init again with the last argument true enables the debug toasts that
		// toast_maketext and test are expected to show.
		call("init", "xkgj_app", "key", true);
		call("toast_maketext", "hello");
		call("test");
		assertTrue(ShadowToast.showedToast("hello"));
		assertTrue(ShadowToast.showedToast("onTest"));
	}

	@Test
	public void theDeviceIdIsReadAndCopied() {
		// ANDROID_ID is stored through Settings.System here; getIMEI must return this value, and
		// onCopyGuid must put it on the clipboard.
		Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", AdManageAPI.getInstance().getIMEI());
		AdManageAPI.getInstance().onCopyGuid();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("9774d56d682e549c", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void baiduStatsTraceAutomatically() {
		BaiDuManageAPI.getInstance().init(activity);
		assertTrue(ShadowLog.getLogsForTag("StatService").stream().anyMatch(log -> log.msg.startsWith("autoTrace pages=true")));
	}

	@Test
	public void videoAdCompletesAndClosesItsActivity() throws Exception {
		// addVideoAD starts LoadADActivity. Robolectric only records started intents, so the test
		// builds that activity from the next started intent.
		AdManageAPI.getInstance().addVideoAD();
		LoadADActivity shown = Robolectric.buildActivity(LoadADActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// The completion event's code and level are both ad_video_completed.
		await(() -> FREContext.statusEvents.contains("ad_video_completed ad_video_completed"));
		View video = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Video", ((TextView) video).getText().toString());
		// Clicking the video view must finish its activity.
		video.performClick();
		assertTrue(shown.isFinishing());
	}

	@Test
	public void bannerShowsAtTheBottom() throws Exception {
		ViewGroup content = activity.findViewById(android.R.id.content);
		AdManageAPI.getInstance().addBannerAD();
		// addBannerAD appends its container as the content view's last child, aligned to the
		// bottom.
		FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
		// The banner view is added only after the server answers, so the test waits for it.
		await(() -> container.getChildCount() > 0);
		assertEquals("Banner", ((TextView) container.getChildAt(0)).getText().toString());
	}

	@Test
	public void nativeAdShowsInItsContainer() throws Exception {
		FrameLayout container = new FrameLayout(activity);
		NativeAD ad = new NativeAD(activity, "xkgj_native", container);
		ad.setListener(events);
		ad.loadAD();
		await(() -> events.contains("loaded"));
		ad.show();
		assertEquals("Native", ((TextView) container.getChildAt(0)).getText().toString());
	}

	/** The first source has no ad in the config: the banner asks again, naming it, and gets the other. */
	@Test
	public void bannerRetriesOnceWithAnotherSource() throws Exception {
		FrameLayout container = banner("xkgj_banner2");
		await(() -> events.contains("success"));
		// The first source fails with LOAD_FAILED, and the retry succeeds and is exposed. Exactly
		// one view ends up in the container.
		assertEquals(Arrays.asList("failed " + ADError.LOAD_FAILED, "success", "exposure"), events);
		assertEquals(1, container.getChildCount());
		// The retry's POST body, logged by ApiClient, names the adsense id and source 1.
		assertTrue(ShadowLog.getLogsForTag("ApiClient").stream()
				.anyMatch(log -> log.msg.equals("POST ad/info {\"adsense_id\":\"xkgj_banner2\",\"source\":1}")));
	}

	@Test
	public void bannerOfAnUnsupportedSourceFails() throws Exception {
		// A source the SDK does not support fails once with UNSUPPORTED_SOURCE and adds no view.
		FrameLayout container = banner("xkgj_banner_bd");
		await(() -> !events.isEmpty());
		assertEquals(Arrays.asList("failed " + ADError.UNSUPPORTED_SOURCE), events);
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void bannerOfAnIdTheServerDoesNotKnowFailsWithoutRetry() throws Exception {
		// An id that the server does not know fails with REQUEST_FAILED, and no second attempt
		// follows.
		banner("no_such_id");
		await(() -> !events.isEmpty());
		assertEquals(Arrays.asList("failed " + ADError.REQUEST_FAILED), events);
	}

	/**
	 * Starts loading a banner for the id into a fresh container and returns at once; results
	 * arrive later on events.
	 */
	private FrameLayout banner(String adsenseId) {
		FrameLayout container = new FrameLayout(activity);
		BannerAD ad = new BannerAD(activity, adsenseId);
		ad.setListener(events);
		ad.loadAD(container);
		return container;
	}

	/**
	 * Null until init has saved the fetched config.
	 */
	private String savedConfig() {
		return activity.getSharedPreferences("pocket_sdk", Context.MODE_PRIVATE).getString("ad_config", null);
	}

	/** Calls a function as AIR does; ints, booleans and strings. */
	private String call(String name, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// Integer and Boolean are matched first; anything else is cast to String, so any other
			// argument type throws ClassCastException.
			objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
					: args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i]) : FREObject.newObject((String) args[i]);
		}
		// String.valueOf turns a null result into the text "null"; other results go through their
		// toString.
		return String.valueOf(context.getFunctions().get(name).call(context, objects));
	}

	/** Runs the main looper, and its clock, until done (the server answers on another thread). */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// At most 300 rounds of 100 ms looper time plus 10 ms real sleep, so about 3 s of real
		// time and 30 s of simulated time.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		// Fails the test if the condition never held within those rounds.
		assertTrue("timed out", done.getAsBoolean());
	}

	/** The ad listener calls, in order. */
	private static class Events extends ArrayList<String> implements BannerADListener, NativeADListener {
		/**
		 * Each callback appends a fixed word, and onFailed adds the error, so tests can compare
		 * whole sequences.
		 */
		@Override public void onSuccess() { add("success"); }
		@Override public void onADLoaded() { add("loaded"); }
		@Override public void onFailed(ADError error) { add("failed " + error); }
		@Override public void onADExposure() { add("exposure"); }
		@Override public void onADClicked() { add("clicked"); }
		@Override public void onADClosed() { add("closed"); }
	}
}
