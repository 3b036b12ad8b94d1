/*
 * Base of reward video ads: subclasses load, show and destroy, using the stored activity, ad id
 * and listener.
 */
package ad;

import android.app.Activity;

import com.zh.pocket.ads.reward_video.RewardVideoADListener;

import java.lang.ref.WeakReference;

/** A reward video ad: the activity, the ad id and the app's listener. */
public abstract class BaseRewardVideoAD {
    /**
     * Weak, so the ad does not keep the activity alive; get() returns null once the activity is
     * collected.
     */
    protected final WeakReference<Activity> activityRef;
    protected final String adsenseId;
    /**
     * Null until setListener is called.
     */
    protected RewardVideoADListener listener;

    public BaseRewardVideoAD(Activity activity, String adsenseId) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
    }

    public void setListener(RewardVideoADListener listener) {
        this.listener = listener;
    }

    public abstract void loadAD();

    public abstract void showAD();

    public abstract void destroy();
}
