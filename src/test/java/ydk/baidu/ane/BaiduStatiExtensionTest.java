/*
 * Drives the Baidu statistics extension through the AneHost script. Two identical stati_event
 * calls and one different call must be logged as counts per page and value, x2 and x1, and
 * toast_maketext must show its text.
 */
package ydk.baidu.ane;

import static org.junit.Assert.assertTrue;

import host.AneHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaiduStatiExtensionTest {
	private final AneHost host = new AneHost();

	@Test
	public void statiEventIsCountedByPageAndValue() throws Exception {
		String out = host.steps("ext ydk.baidu.ane.BaiduStatiExtension", "call init",
				"call stati_event shop \"buy 1\"", "call stati_event shop \"buy 1\"", "call stati_event shop other",
				"call toast_maketext hi");
		assertTrue(out, out.contains("log: StatService: event shop buy 1 x2"));
		assertTrue(out, out.contains("log: StatService: event shop other x1"));
		assertTrue(out, out.contains("toast: hi"));
	}
}
