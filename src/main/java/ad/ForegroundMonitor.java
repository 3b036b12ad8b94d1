/*
 * Tracks whether any of the app's activities is started. It tells each listener when the count
 * goes from 0 to 1 (front) or from 1 to 0 (back). init registers the monitor with one Application
 * and resets the count. The lifecycle callbacks then move the count, and tell passes each change
 * to the listeners.
 */
package ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Counts the app's started activities and tells when the app goes to the back or comes to the front. */
public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onFrontBackChanged(boolean front);
    }

    private static final ForegroundMonitor instance = new ForegroundMonitor();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Application app;
    private int started;

    public static ForegroundMonitor getInstance() {
        return instance;
    }

    public void init(Application app) {
        // A null app, or the app already registered, is ignored, so a repeated init neither resets
        // the count nor registers twice. A different app replaces the old registration.
        if (app != null && app != this.app) {
            if (this.app != null) {
                this.app.unregisterActivityLifecycleCallbacks(this);
            }
            this.app = app;
            started = 0;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    public void addListener(Listener listener) {
        // Duplicates are skipped. The copy-on-write list lets a listener be added while tell is
        // iterating.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void tell(boolean front) {
        for (Listener listener : listeners) {
            listener.onFrontBackChanged(front);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the start from 0 reports front; a second activity starting at 1
        // moves the count to 2 and reports nothing.
        if (started++ == 0) {
            tell(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count at 0 when a stop arrives for a start that was never counted,
        // such as one from before init.
        if (started > 0 && --started == 0) {
            tell(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
