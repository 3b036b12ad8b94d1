/*
 * Bridges ActionScript payment calls to the Bmob pay SDK (BP) through a lazily created singleton,
 * with the host Activity and order details held in static fields. init must run first, because it
 * stores the activity and initialises BP with APPID. onBuy saves the goods details and chooses
 * Alipay or WeChat. pay checks that the needed app is installed, shows a progress dialog, calls
 * BP.pay and reports the outcome through ANEContext status events. The class also keeps an
 * in-memory points balance.
 */
package ydk.bmobpay.ane;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import c.b.BP;
import c.b.PListener;
import c.b.QListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AppManage extends Activity implements RadioGroup.OnCheckedChangeListener {

	public static FrameLayout myFrameLayout;

	public FrameLayout myAdViewFrameLayout;

	private static AppManage instance;
	public static Activity myActivity;
	public static String id = "";
	public static String key = "";
	public static String BUY_SUCCESS = "buy_success";
	public static String BUY_FAILED = "buy_failed";
	public static String BUY_CANCEL = "buy_cancel";

	/**
	 * Shared by every call and overwritten by onBuy. The pay callbacks read goodsName when they
	 * fire, not when pay started.
	 */
	public static String orderIdStr = "";
	public static String userId = "";
	public static String goodsName = "";
	public static String priceStr = "";
	public static String time = "";
	public static String goodsDesc = "";
	public static String notifyUrl = "";

	public static int buyType = 0;
	
	public static Boolean model = true;

	public static String APPID = "";
	public static Boolean isShowAd = true;
	/**
	 * Controls whether makeText shows toasts, which is also why init's toast of this flag appears
	 * only when it is true.
	 */
	public static Boolean isDebug = true;

	public static String CHANGE_SCORE = "change_score";
	public Boolean isShow = true;


	/**
	 * Built with new rather than launched by Android, so all Android work goes through the static
	 * myActivity.
	 */
	public static AppManage getInstance() {
		if (instance == null) {
			instance = new AppManage();
		}
		return instance;
	}

	public void init(Activity myActivityIn) {
		myActivity = myActivityIn;
		BP.channel = "";
		BP.init(APPID);
		makeText(isDebug + "");
	}

	public void removeAd() {
		if (myAdViewFrameLayout != null) {
			myAdViewFrameLayout.removeAllViews();
		}
	}

	public static void makeText(String str) {
		if(isDebug){
			Toast.makeText(myActivity, str, Toast.LENGTH_SHORT).show();
		}
	}

	public void showAd() {

	}

	Button go;
	EditText price;// 价格
	EditText order;// 订单号
	RadioGroup type; // 支付方式
	ProgressDialog dialog;// 等待刷
	TextView tv;
	EditText name;
	EditText body;

	/**
	 * Falls back to 0.02 when priceStr can't be parsed: "abc" gives 0.02, while "6" gives 6.0.
	 */
	public double getPrice() {
		double p = 0.02;
		try {
			p = Double.parseDouble(priceStr);
		} catch (NumberFormatException e) {
		}
		return p;
	}

	public void onBuy(int _buyType, String _priceStr, String _goodsName, String _goodsDesc, String _notifyUrl) {
		buyType = _buyType;
		priceStr = _priceStr;
		goodsName = _goodsName;
		goodsDesc = _goodsDesc;
		notifyUrl = _notifyUrl;

		// Type 1 pays with Alipay and type 2 with WeChat. Any other type stores the details but
		// starts no payment.
		if(buyType==1){
			pay(true);
		}else if(buyType==2){
			pay(false);
		}
	}

	void pay(boolean alipayOrWechatPay) {
		if (alipayOrWechatPay) {// 支付宝
			if (!checkPackageInstalled("com.eg.android.AlipayGphone",
					"https://www.alipay.com")) {
				Toast.makeText(myActivity, "", Toast.LENGTH_SHORT)
						.show();
				return;
			}

		} else {// 微信
			if (!checkPackageInstalled("com.tencent.mm", "http://weixin.qq.com")) {
				Toast.makeText(myActivity, "", Toast.LENGTH_SHORT).show();
				return;

			}
			// When BP.isAppUpToDate reports the plugin cn.bmob.knowledge as not up to date against
			// version 8, the plugin installer is opened and the payment stops.
			int pluginVersion = 8;
			if (!BP.isAppUpToDate(myActivity, "cn.bmob.knowledge",
					pluginVersion)) {
				Toast.makeText(myActivity,
						"监测到本机的支付插件不是最新版,最好进行更新,请先更新插件(无流量消耗)",
						Toast.LENGTH_SHORT).show();
				installApk("");
				return;
			}
		}

		showDialog("正在获取订单...\nSDK版本号:" + BP.getPaySdkVersion());
		String payName = getName();
		
		// Launching this component is attempted before BP.pay. Any failure, such as the app being
		// absent, is printed and the payment goes on.
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			ComponentName cn = new ComponentName("com.bmob.app.sport",
					"com.bmob.app.sport.wxapi.BmobActivity"); 

			intent.setComponent(cn);
			myActivity.startActivity(intent);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		// Every callback except orderId hides the dialog. Only unknow and succeed send a status
		// event, and unknow reports buy_failed; fail sends none.
		BP.pay(payName, getBody(), getPrice(), alipayOrWechatPay, new PListener() {

			// 支付结果未知
			@Override
			public void unknow() {
				Toast.makeText(myActivity, "支付结果未知,请稍后手动查询",
						Toast.LENGTH_SHORT).show();
				ANEContext.sendDispatchStatusEventAsync(BUY_FAILED,goodsName);
				hideDialog();
			}

			// 支付成功
			@Override
			public void succeed() {
				Toast.makeText(myActivity, "", Toast.LENGTH_SHORT)
						.show();
				ANEContext.sendDispatchStatusEventAsync(BUY_SUCCESS,goodsName);
				hideDialog();
			}

			// 返回订单号
			@Override
			public void orderId(String orderId) {
				showDialog("获取订单成功!请等待跳转到支付页面~");
			}

			// 支付失败
			@Override
			public void fail(int code, String reason) {

				// code为-3意味着没有安装BmobPlugin插件
				if (code == -3) {
					Toast.makeText(
							myActivity,
							"监测到你尚未安装支付插件,无法进行支付,请先安装插件(已打包在本地,无流量消耗),安装结束后重新支付",
							Toast.LENGTH_SHORT).show();
					installApk("");
				} else {
					Toast.makeText(myActivity, "", Toast.LENGTH_SHORT)
							.show();
				}
				hideDialog();
			}
		});
	}

	/**
	 * Returns true when the package is installed. Otherwise it opens the market page, falls back
	 * to the web URL, and toasts if neither can be opened, then returns false so pay stops.
	 */
	private boolean checkPackageInstalled(String packageName, String url) {
		try {
			myActivity.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=" + packageName));
				myActivity.startActivity(intent);
			} catch (Exception e1) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					myActivity.startActivity(intent);
				} catch (Exception e2) {
					Toast.makeText(myActivity, "您的手机上没有没有应用市场也没有浏览器，我也是醉了，你去想办法安装支付宝/微信吧",
							Toast.LENGTH_SHORT).show();
				}
			}
			return false;
		}
		return true;
	}

	
	private void installApk(String filePath) {
		installBmobPayPlugin(filePath);

	}

	/**
	 * Does nothing when no dialog exists or it is hidden, and a failing dismiss is ignored.
	 */
	void hideDialog() {
		if (dialog != null && dialog.isShowing())
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
	}

	/**
	 * Like pay but without the install checks or the component launch. Its callbacks never hide
	 * the dialog, and orderId writes the id into the order field.
	 */
	public void pay2(boolean alipayOrWechatPay) {
		showDialog("正在获取订单...");
		String payName = getName();
		BP.pay(payName, getBody(), getPrice(), alipayOrWechatPay, new PListener() {
			// 支付结果未知
			@Override
			public void unknow() {
				makeText("支付结果未知,请稍后手动查询!");
				ANEContext.sendDispatchStatusEventAsync(BUY_FAILED,goodsName);
			}

			// 支付成功
			@Override
			public void succeed() {
				makeText("");
				ANEContext.sendDispatchStatusEventAsync(BUY_SUCCESS,goodsName);
			}

			// 返回订单号
			@Override
			public void orderId(String orderId) {
				order.setText(orderId);
				makeText("获取订单成功!请等待跳转到支付页面~!");
			}

			// 支付失败
			@Override
			public void fail(int code, String reason) {
				// code为-3意味着没有安装BmobPlugin插件
				if (code == -3) {
					Toast.makeText(
							myActivity,
							"监测到你尚未安装支付插件,无法进行支付,请先安装插件(已打包在本地,无流量消耗),安装结束后重新支付",
							Toast.LENGTH_SHORT).show();
					installBmobPayPlugin("");
				} else {
					makeText("" + code + "  " + reason);
				}
			}
		});
	}

	/**
	 * Queries the status of orderIdStr through BP.query and only toasts the outcome.
	 */
	public void query() {
		String orderId = getOrder();
		BP.query(orderId, new QListener() {

			@Override
			public void succeed(String success) {
				makeText("查询成功!该订单状态为 !");
			}

			@Override
			public void fail(int code, String reason) {
				makeText("");
			}
		});
	}

	String getName() {
		return goodsName;
	}

	String getBody() {
		return goodsName;
	}

	String getOrder() {
		return orderIdStr;
	}

	/**
	 * Creates one cancelable dialog on first use and reuses it afterwards, replacing its message
	 * on each call. Any error is ignored.
	 */
	void showDialog(String mes) {
		try {
			if (dialog == null) {
				dialog = new ProgressDialog(myActivity);
				dialog.setCancelable(true);

			}

			dialog.setMessage(mes);
			dialog.show();
		} catch (Exception e) {
		}
	}

	public void installBmobPayPlugin(String fileName) {
		try (InputStream is = myActivity.getAssets().open(fileName)) {
			File file = new File(myActivity.getFilesDir(), fileName);
			file.createNewFile();
			try (FileOutputStream fos = new FileOutputStream(file)) {
				byte[] temp = new byte[1024];
				int i = 0;
				while ((i = is.read(temp)) > 0) {
					fos.write(temp, 0, i);
				}
			}
			file.setReadable(true, false);

			Intent intent = new Intent("android.intent.action.VIEW");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + file),
					"application/vnd.android.package-archive");
			myActivity.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 积分查询
	private int pointsBalance;
	/**
	 * The balance starts at 0 and lives only in this instance's memory. No bounds are checked, so
	 * spending more than the balance makes it negative, e.g. 30 minus 50 leaves -20.
	 */
	public int getQueryPoints(){
		return pointsBalance;
	}

	public void spendPoints(int score) {
		pointsBalance -= score;
	}

	public void awardPoints(int score) {
		pointsBalance += score;
	}

	public void showSpotAds() {

	}

	public void testFunction2() {
		makeText("testFunction?");
	}

	public void showOffersWall() {

	}

	public void showRecommendWall() {

	}

	public void onAppExit() {
		makeText("onAppExit:");
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
