/*
 * Checks the scene's layout and how it follows the surface size, the chosen background and
 * scrolling, running a frame before each look. assertLaidOut, which the other test classes also
 * use, expects a Background behind an Elka group of 20 images. The background stretches over the
 * screen, and the tree is sized from the screen height and centred on the width.
 */
package com.quatadex.wallpaper.android;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.quatadex.wallpaper.android.load.Config;
import com.quatadex.wallpaper.android.obj.Background;
import com.quatadex.wallpaper.android.obj.Elka;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * Searches the actor's images in drawing order for the first one whose region name or file
     * path equals source; get() throws if none matches.
     */
    static Image image(Actor actor, String source) {
        return WallpaperHost.images(actor).stream().filter(i -> WallpaperHost.source(i).equals(source)).findFirst().get();
    }

    /** The background fills the screen behind the tree, and the tree is scaled by the height and centred on the width. */
    static void assertLaidOut(WallpaperHost host, String backgroundFile, float w, float h) {
        Actor[] actors = host.stage().getActors().toArray(Actor.class);
        assertEquals(Background.class, actors[0].getClass());
        assertEquals(Elka.class, actors[1].getClass());
        Image background = image(actors[0], backgroundFile);
        assertEquals(w, background.getWidth(), 0.01f);
        assertEquals(h, background.getHeight(), 0.01f);
        List<Image> tree = WallpaperHost.images(actors[1]);
        assertEquals(20, tree.size());
        Image elka = image(actors[1], "elka");
        // At 1080x1920 the tree is about 783.7 high and 587.8 wide, a 48 to 64 ratio, so its left
        // edge is near 246.1.
        assertEquals(h * 0.4082f, elka.getHeight(), 0.01f);
        assertEquals(h * 0.4082f * 48 / 64, elka.getWidth(), 0.01f);
        assertEquals(w / 2, elka.getX() + elka.getWidth() / 2, 0.01f);
        assertEquals(h * 0.2542f, elka.getY(), 0.01f);
        Image star = image(actors[1], "star");
        assertEquals(h * 0.0781f, star.getWidth(), 0.01f);
        assertEquals(w / 2, star.getX() + star.getWidth() / 2, 0.01f);
        Image ball = image(actors[1], "ball_orange");
        // The ball's x is a fraction of the tree's width from its left edge, about 509.1 at
        // 1080x1920, while its y is a fraction of the screen height.
        assertEquals(elka.getX() + elka.getWidth() * 0.4474f, ball.getX(), 0.01f);
        assertEquals(h * 0.5695f, ball.getY(), 0.01f);
    }

    @Test
    public void startLaysOutTheTreeOverTheBackground() {
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        host.frames(1);
        assertLaidOut(host, "gfx/1fon.png", 1080, 1920);
    }

    @Test
    public void newSurfaceSizeLaysTheSceneOutAgain() {
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        // With width and height swapped, the tree must follow the new height of 1080.
        host.resize(1920, 1080);
        host.frames(1);
        assertLaidOut(host, "gfx/1fon.png", 1920, 1080);
    }

    @Test
    public void backgroundFollowsTheChosenOne() {
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        Config.listTest = "0";
        host.frames(1);
        assertLaidOut(host, "gfx/fon.png", 1080, 1920);
        Texture left = ((TextureRegionDrawable) image(host.stage().getActors().first(), "gfx/fon.png").getDrawable()).getRegion().getTexture();
        Config.listTest = "1";
        host.frames(1);
        assertLaidOut(host, "gfx/1fon.png", 1080, 1920);
        // The stub GL answers 1 for every generated id, so 0 here means the handle was cleared.
        assertEquals("the left background's texture is released", 0, left.getTextureObjectHandle());
    }

    @Test
    public void scrollingReachesTheResolverAfterTheNextFrame() {
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        // The arguments follow Android's onOffsetsChanged: the x and y offsets, their steps, then
        // the pixel offsets.
        host.engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -540, 0);
        assertEquals(0, host.scene().resolver.getxPixelOffset(), 0);
        host.frames(1);
        assertEquals(-540, host.scene().resolver.getxPixelOffset(), 0);
        assertEquals(0.25f, host.scene().resolver.getxOffsetStep(), 0);
    }
}
