package com.quatadex.wallpaper.android;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import com.quatadex.wallpaper.android.load.Config;

/**
 * Settings screen on the "preferences" store that Config reads; leaving it hands the new values to
 * the running wallpaper.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName("preferences");
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.load();
    }
}
