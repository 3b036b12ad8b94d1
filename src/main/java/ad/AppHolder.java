package ad;

import android.app.Application;

public class AppHolder {

    /** The app's Application, from the framework's ActivityThread; null if there is none yet. */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
