package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.zh.pocket.ads.nativ.NativeADListener;

import java.lang.ref.WeakReference;

/** A native ad: the activity, the ad id, the container it shows in and the app's listener. */
public abstract class BaseNativeAD {
    protected final WeakReference<Activity> activityRef;
    protected final String adsenseId;
    protected final ViewGroup adContainer;
    protected NativeADListener listener;

    public BaseNativeAD(Activity activity, String adsenseId, ViewGroup adContainer) {
        this.activityRef = new WeakReference<>(activity);
        this.adsenseId = adsenseId;
        this.adContainer = adContainer;
    }

    public void setListener(NativeADListener listener) {
        this.listener = listener;
    }

    public abstract void loadAD();

    public abstract void show();

    public abstract void destroy();
}
