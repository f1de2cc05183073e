package com.quatadex.wallpaper.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
