/*
 * Runs the live-wallpaper scene. On show it loads the settings and texture atlases, adds the tree
 * actor and the chosen background to the stage, and builds a camera where one world unit is one
 * pixel. Each frame the base class clears the screen and draws the stage, then draw() swaps the
 * background if the setting changed and may spawn a snowflake.
 */
package com.quatadex.wallpaper.android;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.quatadex.wallpaper.android.load.Config;
import com.quatadex.wallpaper.android.load.Resolver;
import com.quatadex.wallpaper.android.load.Resources;
import com.quatadex.wallpaper.android.obj.Background;
import com.quatadex.wallpaper.android.obj.Elka;
import com.quatadex.wallpaper.android.obj.SnowStar;

import java.util.Random;

public class WallpaperSceen extends LWBase {

    private Background BackGr;
    private int sleep;
    private Elka el;
    private OrthographicCamera camera;
    String Back;
    private Resources resources;
    private Random random;

    public WallpaperSceen(Game game, Resolver resolver) {
        super(game, resolver);
    }

    @Override
    public void show() {
        // Settings must be loaded before backLoad reads listTest, and the atlases must be loaded
        // before the tree and background take images from them.
        Config.load();
        resources = new Resources();
        random = new Random();
        resources.load();
        // Remembers the background in use so draw() can notice when the setting changes.
        Back = Config.listTest;
        el = new Elka(resources, sW, sH);
        stage.addActor(el);
        backLoad();
        resetCamera();
    }

    @Override
    public void render(float delta) {
        super.render(delta);


        draw(delta);


    }

    @Override
    public void resize(int width, int height) {
        // The base resize refreshes sW and sH first, so the camera is rebuilt at the new size.
        super.resize(width, height);
        resetCamera();
        el.resize(width, height);
        BackGr.resize(width, height);

        stage.getViewport().setCamera(camera);
    }

    public void backLoad() {

        switch (Config.listTest) {

            case "0":

                this.BackGr = new Background(resources, this.sW, this.sH, "gfx/fon.png");

                break;

            case "1":

                this.BackGr = new Background(resources, this.sW, this.sH, "gfx/1fon.png");

                break;


        }

        stage.addActor(BackGr);
        // Moved behind every other actor so the tree is drawn on top of it.
        BackGr.toBack();
    }

    private void draw(float delta) {
        //если выбранный фон сменился, перезагружаем его
        if (Config.listTest != Back) {
            // The old background is taken off the stage and disposed before its replacement is
            // added, so only one is drawn.
            BackGr.remove();
            BackGr.dispose();
            backLoad();
            Back = Config.listTest;
        }

        //если нужно, рисуем снег
        if (Config.checkBoxSnow) {
            sleep++;
            // Spawns one flake every 101 - sleepSnowNew frames: with the default 45 that is every
            // 56 frames, and at 100 it is every frame.
            if (sleep >= 101 - Config.sleepSnowNew) {
                sleep = 0;

                // The X position is random from 1 to sW, and the second argument is random from 1
                // to 16.
                stage.addActor(new SnowStar(resources, random.nextInt((int)sW) + 1, random.nextInt(16) + 1, sH, sW)); //задаем координаты в переделе экрана
            }
        }

    }


    @Override
    public void dispose() {
        // The stage is disposed first, then the atlases, then the background.
        super.dispose();
        resources.unload();
        BackGr.dispose();

    }

    private void resetCamera() {

        //Матрица ViewProjection
        //Мировые координаты относительно 0,0 с шириной и высотой как у экрана
        camera = new OrthographicCamera(sW, sH);
        camera.setToOrtho(false, sW, sH); // мировая единица = 1 пиксел
        camera.position.set(sW / 2, sH / 2, 0);


    }
}
