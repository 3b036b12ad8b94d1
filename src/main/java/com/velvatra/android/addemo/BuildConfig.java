package com.velvatra.android.addemo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
