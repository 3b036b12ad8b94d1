package com.pocket.XKGJ;

import android.app.Application;

/** The app, with its ids at the pocket ad server. */
public class MyApplication extends Application {
    public static String app_id = "xkgj_app";
    public static String ad_banner_id = "xkgj_banner";
    public static String ad_reward_video_id = "xkgj_reward";
}
