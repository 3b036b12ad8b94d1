/*
 * Scripts the Youmi extension through AneHost and checks what reaches the screen and the log. It
 * covers points awarded and spent through data_manage with change_score events, banner, spot and
 * offers wall views, the spot failing when the SDK has no app id, the splash activity opening the
 * wall, and toasts. find looks in the current activity's window for a view showing a given text.
 */
package ydk.youmi.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import host.AneHost;

import net.youmi.android.AdManager;
import net.youmi.android.offers.PointsManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class YoumiExtensionTest {
	private final AneHost host = new AneHost();

	@Test
	public void dataManageAwardsAndSpendsAndSendsChangeScore() throws Exception {
		host.steps("ext ydk.youmi.ane.RectExtension", "call init id key true");
		float before = PointsManager.getInstance(null).queryPoints();
		// Awards 50, spends 20, then tries to spend 100000 before querying the balance.
		String out = host.steps("call data_manage 2 50", "call data_manage 1 20", "call data_manage 1 100000",
				"call data_manage 0 0");
		assertTrue(out, out.contains("data_manage -> " + (before + 30)));
		// Only two change_score events may appear, so the 100000 spend sends none, and the balance
		// ends at before + 30.
		assertEquals(out, 2, out.split("status: change_score change_score").length - 1);
		// The award shows a toast with the new total, before + 50.
		assertTrue(out, out.contains("toast: 我的积分:" + (before + 50)));
	}

	@Test
	public void adsShowOnScreenAndTheBannerGoes() throws Exception {
		String out = host.steps("ext ydk.youmi.ane.RectExtension", "call init id key true", "call show_banner",
				"call show_chaping", "call show_score_wall", "views");
		assertTrue(out, out.contains("net.youmi.android.banner.AdView"));
		assertTrue(out, out.contains("log: YoumiAdDemo: 请求广告成功"));
		assertTrue(out, out.contains("toast: 展示成功"));
		// Clicks the view labelled Spot ad in the current window.
		find("Spot ad").performClick();
		assertTrue(host.steps("call remove_banner").contains("toast: 展示关闭"));
		out = host.steps("views");
		// After remove_banner no AdView may remain in the view tree.
		assertFalse(out, out.contains("AdView"));
		assertTrue(find("Offers wall") != null);
	}

	@Test
	public void spotFailsBeforeTheSdkIsInitialised() throws Exception {
		// Clears the SDK's app id and invokes init2 directly instead of the init function, and the
		// spot and banner requests must then fail.
		ReflectionHelpers.setField(AdManager.getInstance(null), "appId", null);
		String out = host.steps("ext ydk.youmi.ane.RectExtension",
				"invoke com.velvatra.android.YoumiAPI init2", "call show_chaping", "call show_banner");
		assertTrue(out, out.contains("toast: 展示失败"));
		assertTrue(out, out.contains("log: YoumiAdDemo: 请求广告失败"));
	}

	@Test
	public void splashActivityInitsAndOpensTheWall() throws Exception {
		String out = host.steps("launch com.velvatra.android.addemo.SplashSpotActivity", "views");
		assertTrue(out, out.contains("toast: 初始化成功！"));
		// The launched activity is current, so find searches its window.
		assertTrue(host.current().getClass().getSimpleName().equals("SplashSpotActivity"));
		assertTrue(find("Offers wall") != null);
	}

	@Test
	public void toastTestAndAWrongArgument() throws Exception {
		String out = host.steps("ext ydk.youmi.ane.RectExtension", "call init id key true",
				"call toast_maketext \"hello there\"", "call test", "call data_manage abc 1");
		assertTrue(out, out.contains("toast: hello there"));
		assertTrue(out, out.contains("toast: onTest"));
		// A non-numeric operation makes data_manage return null.
		assertTrue(out, out.contains("data_manage -> null"));
	}

	/**
	 * Returns the first view whose text contains the word, or null.
	 */
	private View find(String word) {
		ArrayList<View> found = new ArrayList<>();
		host.current().getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : found.get(0);
	}
}
