/*
 * Logs each front or back change of the app under the PocketSdk tag.
 */
package com.zh.pocket.utils;

import android.util.Log;

public class ActivityFrontBackProcessor {

    public static void onFrontBackChanged(boolean front) {
        Log.d("PocketSdk", front ? "app came to the front" : "app went to the back");
    }
}
