/*
 * Loads a texture from an internal file, shows it as a single image stretched to the given width
 * and height, and frees that texture when dispose() is called.
 */
package com.quatadex.wallpaper.android.obj;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.quatadex.wallpaper.android.load.Resources;

public class Background extends Group {
    Image background;
    Texture texture;
    public Background(Resources resource, float w, float h, String file) {
        texture = new Texture(Gdx.files.internal(file));
        background = new Image(texture);
        resize(w,h);
        addActor(background);
    }

    float aspectRatio;

    public void resize(float w, float h) {
        aspectRatio = background.getHeight() / background.getWidth();
        background.setWidth(w);
        background.setHeight(h);
    }

    /**
     * Releases the texture created in the constructor; the image built from it should not be drawn
     * afterwards.
     */
    public void dispose() {
        texture.dispose();
    }
}
