/*
 * Steps frames through WallpaperHost to check the scene's two animations. The glow image in the
 * tree group turns a fixed amount each frame and starts over past 360. Snowflakes are added every
 * 56 frames, fall a fixed step and are removed near the bottom, unless Config.checkBoxSnow is off.
 */
package com.quatadex.wallpaper.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.quatadex.wallpaper.android.load.Config;
import com.quatadex.wallpaper.android.obj.SnowStar;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlowAndSnowTest {

    static List<Actor> flakes(WallpaperHost host) {
        return Arrays.stream(host.stage().getActors().toArray(Actor.class)).filter(a -> a instanceof SnowStar).collect(Collectors.toList());
    }

    @Test
    public void glowTurnsRotateNowHundredthsOfADegreeAFrameAndStartsAgainPast360() {
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        Image glow = WallpaperTest.image(host.stage().getActors().get(1), "svet");
        host.frames(300);
        // At the default RotateNow of 50, each frame adds 0.5 degrees, so 300 frames give 150.
        assertEquals(150, glow.getRotation(), 0);
        host.frames(421);
        assertEquals(360.5f, glow.getRotation(), 0);
        host.frames(1);
        // Frame 721 took the angle past 360 to 360.5 without starting over, and frame 722 gives
        // 0.5, not 361.
        assertEquals(0.5f, glow.getRotation(), 0);
    }

    @Test
    public void aFlakeAppearsEvery56FramesFallsByItsStepAndLeavesNearTheBottom() {
        WallpaperHost host = WallpaperHost.start(100, 200);
        host.frames(55);
        assertEquals(0, flakes(host).size());
        host.frames(1);
        Actor first = flakes(host).get(0);
        Image flake = WallpaperHost.images(first).get(0);
        assertTrue(WallpaperHost.source(flake).matches("sn([1-9]|1[0-6])"));
        assertEquals(24, flake.getWidth(), 0);
        assertEquals(24, flake.getHeight(), 0);
        host.frames(1);
        float step = 200 - flake.getY();
        assertTrue(step == 1 || step == 2);
        host.frames(1);
        assertEquals(200 - 2 * step, flake.getY(), 0);
        host.frames(54);
        assertEquals(2, flakes(host).size());
        // Removed at the first frame that starts below a tenth of 200.
        int lastFrameOnStage = (int) (180 / step) + 1;
        // Frames 57 to 112, 56 of them, have already run since the flake appeared.
        host.frames(lastFrameOnStage - 56);
        assertTrue(flakes(host).contains(first));
        host.frames(1);
        assertTrue(!flakes(host).contains(first));
    }

    @Test
    public void noFlakeAppearsWithSnowOff() {
        WallpaperHost host = WallpaperHost.start(100, 200);
        Config.checkBoxSnow = false;
        host.frames(112);
        assertEquals(0, flakes(host).size());
    }
}
