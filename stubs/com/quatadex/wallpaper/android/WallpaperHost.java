/*
 * Stand-in for the Android system and the device's GL, under Robolectric: it binds the real
 * LiveWallpaperService, gives its engine a surface, and plays the GL thread with GL objects that do
 * nothing but answer success. Run as a test, it is the program's start (see README.md); the tests
 * start the wallpaper through it too.
 */
package com.quatadex.wallpaper.android;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.SeekBarPreference;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {
    public final GL10 gl10 = gl(GL10.class);
    public AndroidLiveWallpaperService.AndroidWallpaperEngine engine;
    private int frames;

    /** Binds the service and hands its engine a surface of the given size, as Android does. */
    public static WallpaperHost start(int width, int height) {
        WallpaperHost host = new WallpaperHost();
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        host.engine = (AndroidLiveWallpaperService.AndroidWallpaperEngine) service.onCreateEngine();
        ReflectionHelpers.setField(host.engine, "mIWallpaperEngine",
                Shadow.newInstanceOf("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        host.engine.onCreate(host.engine.getSurfaceHolder());
        host.engine.onSurfaceCreated(host.engine.getSurfaceHolder());
        Gdx.graphics.setGL20(gl(GL20.class));
        host.resize(width, height);
        return host;
    }

    /** A GL object that does nothing but answer success: ids and statuses 1. */
    static <T> T gl(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof IntBuffer) {
                    ((IntBuffer) arg).put(0, 1);
                }
            }
            Class<?> answer = method.getReturnType();
            return answer == int.class ? 1 : answer == boolean.class ? true : answer == String.class ? "" : null;
        }));
    }

    /** The GL thread's part when the surface gets a new size. */
    public void resize(int width, int height) {
        ((AndroidGraphics) Gdx.graphics).onSurfaceChanged(gl10, width, height);
    }

    /** The GL thread's part, once a frame. */
    public void frames(int count) {
        for (int i = 0; i < count; i++, frames++) {
            ((AndroidGraphics) Gdx.graphics).onDrawFrame(gl10);
        }
    }

    /** Opens the settings screen, sets each named preference as a user would, and leaves the screen. */
    public void settings(String changes) {
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        for (String change : changes.split(",")) {
            String[] keyValue = change.split("=");
            Preference preference = screen.get().findPreference(keyValue[0]);
            if (preference instanceof ListPreference) {
                ((ListPreference) preference).setValue(keyValue[1]);
            } else if (preference instanceof CheckBoxPreference) {
                ((CheckBoxPreference) preference).setChecked(Boolean.parseBoolean(keyValue[1]));
            } else {
                ((SeekBarPreference) preference).setProgress(Integer.parseInt(keyValue[1]));
            }
        }
        screen.pause().stop().destroy();
    }

    public WallpaperSceen scene() {
        return (WallpaperSceen) ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    public Stage stage() {
        return scene().stage;
    }

    /** The images of one stage actor, in drawing order. */
    public static List<Image> images(Actor actor) {
        List<Image> images = new ArrayList<>();
        if (actor instanceof Image) {
            images.add((Image) actor);
        } else {
            for (Actor child : ((Group) actor).getChildren()) {
                images.addAll(images(child));
            }
        }
        return images;
    }

    /** The atlas region name or texture file that an image shows. */
    public static String source(Image image) {
        TextureRegionDrawable drawable = (TextureRegionDrawable) image.getDrawable();
        if (drawable.getRegion() instanceof TextureAtlas.AtlasRegion) {
            return ((TextureAtlas.AtlasRegion) drawable.getRegion()).name;
        }
        return ((FileTextureData) drawable.getRegion().getTexture().getTextureData()).getFileHandle().path();
    }

    /** What is on the screen: each stage actor and its images. */
    public String describe() {
        StringBuilder text = new StringBuilder();
        text.append(String.format("screen %dx%d after %d frames%n", Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), frames));
        for (Actor actor : stage().getActors()) {
            text.append(actor.getClass().getSimpleName()).append('\n');
            for (Image image : images(actor)) {
                text.append(String.format("  %-18s x=%8.1f y=%8.1f w=%7.1f h=%7.1f rotation=%6.1f%n", source(image),
                        image.getX(), image.getY(), image.getWidth(), image.getHeight(), image.getRotation()));
            }
        }
        return text.toString();
    }

    @Test
    public void run() {
        WallpaperHost host = start(Integer.getInteger("width", 1080), Integer.getInteger("height", 1920));
        int frames = Integer.getInteger("frames", 300);
        String settings = System.getProperty("settings", "");
        if (!settings.isEmpty()) {
            host.frames(frames / 2);
            System.out.print(host.describe());
            host.settings(settings);
            System.out.println("settings: " + settings);
            frames -= frames / 2;
        }
        host.frames(frames);
        System.out.print(host.describe());
    }
}
