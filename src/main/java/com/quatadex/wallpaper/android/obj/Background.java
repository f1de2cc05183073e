package com.quatadex.wallpaper.android.obj;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.quatadex.wallpaper.android.load.Resources;

public class Background extends Group {
    Image background;
    public Background(Resources resource, float w, float h, String file) {
        background = new Image(new Texture(Gdx.files.internal(file)));
        resize(w,h);
        addActor(background);
    }

    float aspectRatio;

    /**
     * Stretches the image to exactly w by h. The ratio is read before resizing, so it reflects the
     * size held before this call.
     */
    public void resize(float w, float h) {
        aspectRatio = background.getHeight() / background.getWidth();
        background.setWidth(w);
        background.setHeight(h);
    }
}
