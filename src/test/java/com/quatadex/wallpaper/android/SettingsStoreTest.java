/*
 * A first start writes the six defaults into the "preferences" store, and a later start reads
 * edited values from it into Config and the scene.
 */
package com.quatadex.wallpaper.android;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import com.quatadex.wallpaper.android.load.Config;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @Test
    public void firstStartStoresTheDefaultsAndLaterStartsReadTheStoredValues() {
        WallpaperHost.start(1080, 1920);
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0);
        // The value types are part of the check: a string for listTest, booleans for the two
        // switches, and ints for the other three.
        assertEquals(Map.of("listTest", "1", "checkBoxTest", false, "checkBoxSnow", true, "seekBarPreference", 80,
                "sleepSnowNew", 45, "RotateNow", 50), store.getAll());

        store.edit().putString("listTest", "0").putBoolean("checkBoxSnow", false).putInt("RotateNow", 100).commit();
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        host.frames(1);
        // These are the edited values, not the defaults 50 and true.
        assertEquals(100, Config.RotateNow);
        assertEquals(false, Config.checkBoxSnow);
        WallpaperTest.assertLaidOut(host, "gfx/fon.png", 1080, 1920);
    }
}
