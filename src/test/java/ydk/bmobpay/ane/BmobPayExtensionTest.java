/*
 * Scripts the Bmob pay extension through AneHost after an init call. The installed apps decide the
 * payment path: with no Alipay its store page opens, with Alipay an unpaid order fails, WeChat
 * with plugin version 8 and BP.paid set succeeds, and version 7 stops with a toast. data_manage's
 * balance arithmetic and exit are also checked.
 */
package ydk.bmobpay.ane;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import c.b.BP;

import host.AneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BmobPayExtensionTest {
	/**
	 * The %d picks the payment channel, 1 in the Alipay tests and 2 in the WeChat ones.
	 */
	private static final String BUY = "call buy_item %d \"0.5\" gem \"a gem\" http://notify";
	private final AneHost host = new AneHost();

	private String init() throws Exception {
		return host.steps("ext ydk.bmobpay.ane.ANEExtension", "call init app id pid pwd true");
	}

	@Test
	public void withoutAlipayItsStorePageOpens() throws Exception {
		init();
		String out = host.steps(String.format(BUY, 1));
		assertTrue(out, out.contains("intent: market://details?id=com.eg.android.AlipayGphone"));
		// Opening the store page must not report any purchase result.
		assertFalse(out, out.contains("status:"));
	}

	@Test
	public void anUnpaidOrderFails() throws Exception {
		init();
		String out = host.steps("install com.eg.android.AlipayGphone", String.format(BUY, 1));
		assertTrue(out, out.contains("status: buy_failed gem"));
		assertTrue(out, out.contains("toast: 支付结果未知,请稍后手动查询"));
	}

	@Test
	public void aPaidOrderSucceeds() throws Exception {
		init();
		// BP.paid is static, so the finally block resets it and other tests still see unpaid
		// orders.
		ReflectionHelpers.setStaticField(BP.class, "paid", true);
		try {
			String out = host.steps("install com.tencent.mm", "install cn.bmob.knowledge 8", String.format(BUY, 2));
			assertTrue(out, out.contains("status: buy_success gem"));
		} finally {
			ReflectionHelpers.setStaticField(BP.class, "paid", false);
		}
	}

	@Test
	public void anOldPayPluginStopsWechatPay() throws Exception {
		init();
		String out = host.steps("install com.tencent.mm", "install cn.bmob.knowledge 7", String.format(BUY, 2));
		assertTrue(out, out.contains("toast: 监测到本机的支付插件不是最新版"));
		// The old plugin stops the purchase before any status event is sent.
		assertFalse(out, out.contains("status:"));
	}

	@Test
	public void dataManageKeepsTheBalanceAndExits() throws Exception {
		init();
		int before = AppManage.getInstance().getQueryPoints();
		// Awards 10 with op 2, spends 3 with op 1, queries with op 0, then sends op 88, and
		// finally a quoted amount that makes the last call return null.
		String out = host.steps("call data_manage 2 10", "call data_manage 1 3", "call data_manage 0 0",
				"call data_manage 88 0", "call data_manage 1 \"3\"");
		// The query returns before + 10 - 3, so a starting balance of 100 reads 107.
		assertTrue(out, out.contains("data_manage -> " + (before + 7) + "\n"));
		assertTrue(out, out.contains("toast: onAppExit:"));
		assertTrue(out, out.endsWith("data_manage -> null\n"));
	}
}
