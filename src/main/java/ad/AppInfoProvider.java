/*
 * Returns the app's label, as the package manager resolves it, as a string.
 */
package ad;

import android.content.Context;

public class AppInfoProvider {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
