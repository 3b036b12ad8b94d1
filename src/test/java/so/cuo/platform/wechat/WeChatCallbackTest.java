/*
 * Robolectric tests that start each WeChat callback activity the way WeChat would. loadExtension
 * attaches an activity to a new extension context and can call register_app. deliver launches a
 * callback activity with a message in the WXAPIFactory.EXTRA extra and returns only the entries it
 * added to the shared FREContext.statusEvents list. assertResult checks that a delivery produced a
 * single onSendResult event and checks its JSON. The tests check that responses and requests reach
 * the app once it is registered, and that nothing is sent without registration, whether the
 * message comes at creation or in a later intent.
 */
package so.cuo.platform.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.OpenAppReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {
	/** The 21 callback activities. */
	private static List<String> activities() {
		List<String> names = new ArrayList<>();
		// Ten app packages, each with an entry activity and a pay-entry activity, give 20 names;
		// the so.cuo activity added below makes 21.
		for (String app : "bobi.BobiPhoneL bobi.BobiPhoneM bobi.BobiPhoneP bobi.BobiPhoneQ bobi.BobiPhoneS bobi.BobiPhoneW bobi.BobiPhoneX bobi.BobiPhoneY bobi.BobiPhoneZ kuang.demogame".split(" ")) {
			names.add("air.com." + app + ".wxapi.WXEntryActivity");
			names.add("air.com." + app + ".wxapi.WXPayEntryActivity");
		}
		names.add("so.cuo.platform.wechat.wxapi.WXPayEntryActivity");
		return names;
	}

	/** As the AIR runtime: the extension, its context, the app's activity, and the register call if asked. */
	private static void loadExtension(boolean register) throws Exception {
		// Each call builds a new context and activity; aNewIntentBeforeRegisteringIsDropped relies
		// on a later call with false leaving no registration for the callback activities.
		FREContext context = new WeChatExtension().createContext("");
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		if (register) {
			context.getFunctions().get("register_app").call(context, new FREObject[] {FREObject.newObject("wxAppId01")});
		}
	}

	/** WeChat starts the activity with the message; returns the status events it sent. */
	private static List<String> deliver(String name, Serializable message, boolean finishes) throws Exception {
		// statusEvents is a static list that every delivery appends to, so only the entries after
		// this index belong to this message.
		int seen = FREContext.statusEvents.size();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name)).putExtra(WXAPIFactory.EXTRA, message);
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
		// An activity that handled a message finishes itself; the caller states whether finishing
		// is expected.
		assertEquals(name, finishes, activity.isFinishing());
		// The subList view is copied so that later deliveries, which append to the same list,
		// cannot change the returned events.
		return new ArrayList<>(FREContext.statusEvents.subList(seen, FREContext.statusEvents.size()));
	}

	/** The one event is onSendResult with the JSON of respToString: the keys of every answer and the extra ones. */
	private static void assertResult(String name, BaseResp resp, String... extraKeys) throws Exception {
		List<String> events = deliver(name, resp, true);
		assertEquals(name, 1, events.size());
		assertTrue(name + ": " + events, events.get(0).startsWith("onSendResult {"));
		// Strips the "onSendResult " prefix; the remainder must parse as a JSON object.
		JSONObject json = new JSONObject(events.get(0).substring("onSendResult ".length()));
		TreeSet<String> found = new TreeSet<>();
		for (Iterator<String> it = json.keys(); it.hasNext();) {
			found.add(it.next());
		}
		// These five keys appear in every response and extraKeys adds the type-specific ones. The
		// sets must match exactly, so a missing or surplus key fails.
		TreeSet<String> keys = new TreeSet<>(List.of("errorStr", "errorCode", "type", "openID", "transaction"));
		keys.addAll(List.of(extraKeys));
		assertEquals(name, keys, found);
		// The code and type must come back as the same integers, e.g. errorCode -2 for the
		// cancelled payment below.
		assertEquals(name, resp.errCode, json.getInt("errorCode"));
		assertEquals(name, resp.getType(), json.getInt("type"));
	}

	@Test
	public void eachActivityPassesPayAuthAndRequestToTheApp() throws Exception {
		loadExtension(true);
		for (String name : activities()) {
			PayResp pay = new PayResp();
			pay.errCode = -2;
			pay.errStr = "cancelled";
			pay.openId = "o1";
			pay.transaction = "t1";
			pay.prepayId = "wx0001";
			pay.returnKey = "k1";
			pay.extData = "e1";
			// so.cuo's WXPayEntryActivity writes extData under the key ""
			assertResult(name, pay, name.startsWith("so.") ? "" : "extData", "prepayId", "returnKey");

			SendAuth.Resp auth = new SendAuth.Resp();
			auth.errStr = "ok";
			auth.openId = "o2";
			auth.transaction = "t2";
			auth.code = "c2";
			auth.state = "s2";
			auth.url = "u2";
			auth.lang = "zh_CN";
			auth.country = "CN";
			assertResult(name, auth, "country", "code", "state", "url", "lang");

			OpenAppReq req = new OpenAppReq();
			req.transaction = "t3";
			// A request produces one event, "WXBaseReq " followed by the request's toString,
			// instead of onSendResult, and it still finishes the activity.
			assertEquals(name, List.of("WXBaseReq " + req), deliver(name, req, true));
		}
	}

	@Test
	public void withoutRegisteringNothingIsSent() throws Exception {
		loadExtension(false);
		for (String name : activities()) {
			int logs = ShadowLog.getLogs().size();
			// Even an empty PayResp finishes the activity, but no event may be sent.
			assertEquals(name, List.of(), deliver(name, new PayResp(), true));
			// The unregistered path is recognised by this log message, which must appear at least
			// once during the delivery.
			assertTrue(name, ShadowLog.getLogs().subList(logs, ShadowLog.getLogs().size()).stream()
					.anyMatch(log -> log.msg.equals("wxapi null when create activity")));
		}
	}

	@Test
	public void aNewIntentBeforeRegisteringIsDropped() throws Exception {
		for (String name : activities()) {
			// Registered while the activity is created; below, the extension is reloaded
			// unregistered before the new intent arrives.
			loadExtension(true);
			// no message: handleIntent calls neither onReq nor onResp, so the activity stays for the next intent
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
			// Replaces the registered context with an unregistered one, so the PayResp in the new
			// intent must be dropped.
			loadExtension(false);
			int seen = FREContext.statusEvents.size();
			controller.newIntent(new Intent(intent).putExtra(WXAPIFactory.EXTRA, new PayResp()));
			// The new intent may add no status event.
			assertEquals(name, seen, FREContext.statusEvents.size());
		}
	}
}
