/*
 * Settings changed on the settings screen reach a wallpaper that is already running: the
 * background becomes gfx/fon.png, and two spawn intervals pass without a flake.
 */
package com.quatadex.wallpaper.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void leavingTheSettingsScreenSwapsTheBackgroundAndStopsNewFlakes() {
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        host.frames(1);
        // Leaving the screen runs SettingsActivity.onPause, which reloads Config.
        host.settings("listTest=0,checkBoxSnow=false");
        host.frames(112);
        WallpaperTest.assertLaidOut(host, "gfx/fon.png", 1080, 1920);
        assertEquals(0, GlowAndSnowTest.flakes(host).size());
    }
}
