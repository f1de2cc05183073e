package com.quatadex.wallpaper.android;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.quatadex.wallpaper.android.load.Resolver;

/**
 * Base screen: holds one Stage and clears to white each frame. Subclasses add actors to stage and
 * must call super.render and super.dispose.
 */
public class LWBase implements Screen {
    public boolean isAndroid; //говорит нам о том, что мы работаем на андроиде
    public Game game; //контекст приложения
    public Resolver resolver; //смещение
    public GL20 gl; //OpenGL - текущее 3Д APi
    public float sW; // ширина экранa
    public float sH; // высота экрана
    protected Stage stage;

    public LWBase(Game game, Resolver resolver) {
        this.game = game; //задаем контекст
        this.resolver = resolver; //задаем сдвиг
        gl = Gdx.gl20; //текущий контекст OpenGL
        sW = Gdx.graphics.getWidth(); //задаем ширину экрана
        sH = Gdx.graphics.getHeight(); //задаем высоту экрана
        this.stage = new Stage();
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {
        gl.glClearColor(255, 255, 255, 1f); //заливаем задний бэкграунд белым цветом
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT); //очищаем вьюпорт заданным цветом
        // Uses sW and sH from the last resize, so the viewport follows the current screen size.
        gl.glViewport(0, 0, (int) sW, (int) sH); // определяем позицию и размеры вьюпорта

        stage.act(delta);
        stage.draw();



    }

    @Override
    public void resize(int width, int height) {

        // The width and height arguments are ignored; the size is re-read from Gdx.graphics.
        sW = Gdx.graphics.getWidth();
        sH = Gdx.graphics.getHeight();

    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }


}
