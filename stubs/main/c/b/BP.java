// Stand-in for the Bmob pay SDK (a billing service, not rebuilt). It never takes money: every order stays unpaid.
package c.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class BP {
	public static String channel = "";
	private static String appId;
	/** Set only by code among the tests. */
	private static boolean paid;

	public static void init(String id) {
		appId = id;
	}

	public static String getPaySdkVersion() {
		return "stand-in";
	}

	/** Whether the package is installed at that version or later. */
	public static boolean isAppUpToDate(Context context, String packageName, int version) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode >= version;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Gives an order id, then the result: unknown, as the order is not paid. */
	public static void pay(String name, String body, double price, boolean alipay, PListener listener) {
		Handler main = new Handler(Looper.getMainLooper());
		if (appId == null || appId.isEmpty()) {
			main.post(() -> listener.fail(-1, "BP.init was not called"));
			return;
		}
		String orderId = UUID.randomUUID().toString().replace("-", "");
		main.post(() -> {
			listener.orderId(orderId);
			if (paid) {
				listener.succeed();
			} else {
				listener.unknow();
			}
		});
	}

	public static void query(String orderId, QListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.succeed(paid ? "SUCCESS" : "NOTPAY"));
	}
}
