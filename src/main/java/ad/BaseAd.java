/*
 * Base of banner ads: subclasses load into a container and destroy, using the stored activity, ad
 * id and listener.
 */
package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.banner.BannerADListener;

import java.lang.ref.WeakReference;

/** A banner ad: the activity, the ad id and the app's listener. */
public abstract class BaseAd {
    /**
     * Weak, so the ad does not keep the activity alive; get() returns null once the activity is
     * collected.
     */
    public final WeakReference<Activity> activityRef;
    public final String adsenseId;
    public BannerADListener listener;

    public BaseAd(Activity activity, String adsenseId) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
    }

    public void setListener(BannerADListener listener) {
        this.listener = listener;
    }

    public abstract void loadAD(ViewGroup container);

    public abstract void destroy();
}
