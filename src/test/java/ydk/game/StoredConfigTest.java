package ydk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ydk.game.ane.RectExtension;

/** A fresh start of the app (a distinct @Config is a fresh sandbox, so no static state from other tests). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zh.pocket.utils")
public class StoredConfigTest {

	/** The config an earlier run saved inits the networks at once, before (here: without) the server's answer. */
	@Test
	public void initUsesTheConfigSavedByAnEarlierRun() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.getSharedPreferences("pocket_sdk", Context.MODE_PRIVATE).edit()
				.putString("ad_config", "{\"ad\":[],\"ad_source\":[{\"app_id\":\"gdt-saved\",\"source\":1}]}").commit();
		FREContext context = new RectExtension().createContext("");
		context.setActivity(activity);
		context.getFunctions().get("init").call(context, new FREObject[] {
				FREObject.newObject("xkgj_app"), FREObject.newObject("key"), FREObject.newObject(false) });
		assertEquals("gdt-saved", GDTAdSdk.appId);
		assertNull(TTAdSdk.appId);
	}
}
