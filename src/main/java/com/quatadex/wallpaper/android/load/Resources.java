package com.quatadex.wallpaper.android.load;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Класс-сборщик для загрузке различных ресурсов из *.pack атласов
 * Позволяет сгруппировать несколько текстур и выдать их как один регион TextureRegion
 */
public class Resources {
    /**
     * Each atlas is null until load, and unload frees its textures; the get methods work only in
     * between.
     */
    protected TextureAtlas atlas; //сборка начальных ресурсов из pack файлов
    protected TextureAtlas snowAtlas;
    protected TextureAtlas atlasEl;
    protected TextureAtlas atlasBalls;


    public void load() {
        this.atlasEl = new TextureAtlas(Gdx.files.internal("gfx/osnov.pack")); //инициализация файла с ресурсами
        this.atlasBalls = new TextureAtlas(Gdx.files.internal("gfx/balls.pack"));
        this.atlas = new TextureAtlas(Gdx.files.internal("gfx/pack0.pack"));
        this.snowAtlas = new TextureAtlas(Gdx.files.internal("gfx/snowstar.pack"));

    }


    /**
     * Images handed out earlier share these textures and can no longer be drawn after this.
     */
    public void unload() {
        atlas.dispose();
        snowAtlas.dispose();
        atlasEl.dispose();
        atlasBalls.dispose();


    }

    //методы предоставляют доступ к ресурсам
    public Image get(String name) {
        // Each call builds a new Image; for a name missing from the atlas, findRegion returns
        // null.
        return new Image(atlas.findRegion(name));
    }

    public Image getSnow(String name) {
        return new Image(snowAtlas.findRegion(name));
    }

    public Image getAtlas(String name) {
        return new Image(atlasEl.findRegion(name));
    }

    public Image getBalls(String name) {
        return new Image(atlasBalls.findRegion(name));
    }



}
