/*
 * Starts the libGDX application for the live wallpaper: the service initializes a Wallpaper game,
 * whose create() puts up a WallpaperSceen and passes the game itself as both arguments. The same
 * object takes the home screen's horizontal scroll from the backend and returns the last values
 * through its Resolver getters.
 */
package com.quatadex.wallpaper.android;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.quatadex.wallpaper.android.load.Resolver;

/**
 * The service that Android binds: starts the libGDX application that shows WallpaperSceen.
 */
public class LiveWallpaperService extends AndroidLiveWallpaperService {

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        // The game becomes the application listener that Gdx.app hands back.
        initialize(new Wallpaper());
    }

    /**
     * Shows the scene and is its Resolver, filled from the home screen's scrolling.
     */
    public static class Wallpaper extends Game implements Resolver, AndroidWallpaperListener {
        private float xPixelOffset;
        private float xOffsetStep;

        @Override
        public void create() {
            setScreen(new WallpaperSceen(this, this));
        }

        @Override
        public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Only the pixel offset and the offset step are kept, and the int pixel offset becomes
            // a float.
            this.xPixelOffset = xPixelOffset;
            this.xOffsetStep = xOffsetStep;
        }

        @Override
        public void previewStateChange(boolean isPreview) {
        }

        @Override
        public void iconDropped(int x, int y) {
        }

        @Override
        public float getxPixelOffset() {
            return xPixelOffset;
        }

        @Override
        public float getxOffsetStep() {
            return xOffsetStep;
        }
    }
}
