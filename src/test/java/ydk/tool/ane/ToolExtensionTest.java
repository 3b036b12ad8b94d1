/*
 * Scripts the tool extension through AneHost after init id key true. Share and QQ calls must start
 * the expected intents, data_manage must keep the balance, and show_chaping, toast_maketext and
 * test must show toasts.
 */
package ydk.tool.ane;

import static org.junit.Assert.assertTrue;

import host.AneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ydk.tool.android.YDKToolAPI;

@RunWith(RobolectricTestRunner.class)
public class ToolExtensionTest {
	private final AneHost host = new AneHost();

	@Test
	public void shareAndQqOpenTheirIntents() throws Exception {
		String out = host.steps("ext ydk.tool.ane.RectExtension", "call init id key true",
				"call on_share \"hello world\"", "call on_qq \"12345\"");
		assertTrue(out, out.contains("toast: 初始化成功！"));
		assertTrue(out, out.contains("action=android.intent.action.CHOOSER;"));
		// The chooser wraps the SEND intent, and its text extra is printed URL-encoded, so the
		// space becomes %20.
		assertTrue(out, out.contains("with #Intent;action=android.intent.action.SEND;type=text/plain;"
				+ "S.android.intent.extra.TEXT=hello%20world;end"));
		assertTrue(out, out.contains("intent: mqqwpa://im/chat?chat_type=wpa&uin=12345"));
	}

	@Test
	public void dataManageKeepsTheBalance() throws Exception {
		host.steps("ext ydk.tool.ane.RectExtension", "call init id key true");
		float before = YDKToolAPI.getInstance().getQueryPoints();
		String out = host.steps("call data_manage 2 50", "call data_manage 1 20", "call data_manage 0 0");
		// 50 awarded minus 20 spent leaves before + 30, e.g. 100 becomes 130.
		assertTrue(out, out.contains("data_manage -> " + (before + 30)));
	}

	@Test
	public void chapingToastAndTest() throws Exception {
		String out = host.steps("ext ydk.tool.ane.RectExtension", "call init id key true", "call show_chaping",
				"call toast_maketext hi", "call test", "call on_qq 12345");
		assertTrue(out, out.contains("toast: 1.打开插播\n"));
		assertTrue(out, out.contains("toast: hi\n"));
		assertTrue(out, out.contains("toast: onTest\n"));
		// The unquoted on_qq 12345 call in this script must start no intent.
		assertTrue(out, !out.contains("intent:"));
	}
}
