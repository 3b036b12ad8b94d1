// Stand-in for the ad networks behind the pocket SDK's managers (GDT, Pangle, Kuaishou; ad services, not rebuilt):
// placeholder ads by source. A source whose network SDK was not initialised gives no ad; a load fails when the
// ad config holds no entry for the ad id at that source; else a solid view with a word, and the listener calls.
package ad.networks;

import ad.BannerAdapter;
import ad.NativeADDelegate;
import ad.RewardVideoADDelegate;
import ad.SdkSettings;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zh.pocket.ads.banner.BannerADListener;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.ads.reward_video.RewardVideoADListener;
import com.zh.pocket.api.bean.ConfigResponseBean;
import com.zh.pocket.error.ADError;

public class Networks {
	private static final String TAG = "AdNetwork";
	/** How long the placeholder video plays. */
	static final long VIDEO_MILLIS = 3000;

	/** The network behind a source if its SDK was initialised, else null. */
	static String network(int source) {
		if (source == SdkSettings.SOURCE_GDT && GDTAdSdk.appId != null) return "GDT";
		if (source == SdkSettings.SOURCE_TT && TTAdSdk.appId != null) return "Pangle";
		if (source == SdkSettings.SOURCE_KS && KsAdSDK.appId != null) return "Kuaishou";
		return null;
	}

	public BannerAdapter createAdapter(String adsenseId, int source, Activity activity) {
		return create(adsenseId, source, activity, null, Color.rgb(0x1e, 0x88, 0xe5), "Banner");
	}

	public NativeADDelegate createNativeAD(String adsenseId, int source, Activity activity, ViewGroup container) {
		return create(adsenseId, source, activity, container, Color.rgb(0x43, 0xa0, 0x47), "Native");
	}

	public RewardVideoADDelegate createRewardVideoAD(String adsenseId, int source, Activity activity) {
		return create(adsenseId, source, activity, null, Color.rgb(0x21, 0x21, 0x21), "Video");
	}

	private static Ad create(String adsenseId, int source, Activity activity, ViewGroup container, int color, String word) {
		String network = network(source);
		if (network == null) {
			Log.i(TAG, "no network for source " + source + ": no " + word + " ad");
			return null;
		}
		return new Ad(network + " " + word + " " + adsenseId, adsenseId, source, activity, container, color, word);
	}

	/** A placeholder ad of one kind; the listener of its kind is the one set. */
	static class Ad implements BannerAdapter, NativeADDelegate, RewardVideoADDelegate {
		private final String name, adsenseId, word;
		private final int source, color;
		private final Activity activity;
		private final Handler main = new Handler(Looper.getMainLooper());
		private ViewGroup container;
		private View view;
		private BannerADListener banner;
		private NativeADListener nativ;
		private RewardVideoADListener video;

		Ad(String name, String adsenseId, int source, Activity activity, ViewGroup container, int color, String word) {
			this.name = name;
			this.adsenseId = adsenseId;
			this.source = source;
			this.activity = activity;
			this.container = container;
			this.color = color;
			this.word = word;
		}

		/** Whether the ad config has this ad id at this source. */
		private boolean inConfig() {
			ConfigResponseBean config = SdkSettings.config;
			if (config != null && config.getAd() != null) {
				for (ConfigResponseBean.AdDTO ad : config.getAd()) {
					if (adsenseId.equals(ad.getId()) && ad.getSource() != null && ad.getSource() == source) {
						return true;
					}
				}
			}
			Log.i(TAG, name + ": no ad at source " + source + " in the config, load failed");
			return false;
		}

		private View placeholder() {
			TextView text = new TextView(activity);
			text.setBackgroundColor(color);
			text.setTextColor(Color.WHITE);
			text.setGravity(Gravity.CENTER);
			text.setText(word);
			return text;
		}

		@Override
		public void setBannerADListener(BannerADListener listener) {
			banner = listener;
		}

		@Override
		public void setNativeADListener(NativeADListener listener) {
			nativ = listener;
		}

		@Override
		public void setRewardVideoADListener(RewardVideoADListener listener) {
			video = listener;
		}

		@Override
		public void loadAD(ViewGroup container) {
			this.container = container;
			main.post(() -> {
				if (!inConfig()) {
					banner.onFailed(ADError.LOAD_FAILED);
					return;
				}
				banner.onSuccess();
				show();
			});
		}

		@Override
		public void loadAD() {
			main.post(() -> {
				boolean loaded = inConfig();
				if (loaded) Log.i(TAG, name + " loaded");
				if (nativ != null) {
					if (loaded) nativ.onADLoaded(); else nativ.onFailed(ADError.LOAD_FAILED);
				}
				if (video != null) {
					if (loaded) video.onADLoaded(); else video.onFailed(ADError.LOAD_FAILED);
					if (loaded) video.onVideoCached();
				}
			});
		}

		/** Banner and native: the placeholder in the container. */
		@Override
		public void show() {
			if (view == null && container != null) {
				view = placeholder();
				container.addView(view);
				Log.i(TAG, name + " shown");
				if (nativ != null) nativ.onADExposure();
				if (banner != null) banner.onADExposure();
			}
		}

		/** The video: full screen over the activity; it completes after a while, a tap closes it. */
		@Override
		public void showAD() {
			if (view != null) return;
			view = placeholder();
			view.setOnClickListener(v -> {
				destroy();
				Log.i(TAG, name + " closed");
				video.onADClosed();
			});
			activity.addContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			Log.i(TAG, name + " playing");
			video.onADShow();
			video.onADExposure();
			main.postDelayed(() -> {
				Log.i(TAG, name + " complete, reward given");
				video.onVideoComplete();
				video.onReward();
			}, VIDEO_MILLIS);
		}

		@Override
		public void destroy() {
			main.removeCallbacksAndMessages(null);
			if (view != null && view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
		}
	}
}
