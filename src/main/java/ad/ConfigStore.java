/*
 * Saves and loads strings in the private "pocket_sdk" SharedPreferences of the Application that
 * AppHolder finds. With no Application yet, save does nothing and load returns null.
 */
package ad;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/** The pocket SDK's saved values, kept in the app's SharedPreferences. */
public class ConfigStore {
    private static final String PREFS = "pocket_sdk";

    public static void save(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply writes to disk later, but the value is in memory at once, so a following load
            // sees it.
            prefs.edit().putString(key, value).apply();
            Log.d("ConfigStore", "saved " + key + ": " + value);
        }
    }

    public static String load(String key) {
        SharedPreferences prefs = prefs();
        // A key that was never saved also gives null.
        return prefs == null ? null : prefs.getString(key, null);
    }

    private static SharedPreferences prefs() {
        Application app = AppHolder.getApplication();
        return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
