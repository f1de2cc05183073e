/*
 * Keeps the wallpaper settings in static fields and mirrors them to a libGDX preferences file.
 * load() copies the stored values into the fields, and save() writes all six fields back and
 * flushes them. Fields read before load() hold their initializer defaults.
 */
package com.quatadex.wallpaper.android.load;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Config {

    /**
     * Created when the class is first used, so Gdx.app must already exist at that point.
     */
    public static final Preferences preferences = Gdx.app.getPreferences("preferences"); //файл, в котором хранятся значения с тем же именем

    public static boolean checkBoxTest = false; //переключатель
    public static boolean checkBoxSnow = true; //переключатель
    public static String listTest = "1"; //выбор фона
    public static int seekBarPreference = 80;
    public static int sleepSnowNew = 45; //частота спавна снега
    public static int RotateNow = 50;


    public static void load() { //инициализация свойств для предпочтений

        //если какого-то значения нет в файле, сохраняем текущие
        if (!preferences.contains("checkBoxTest") || !preferences.contains("listTest") || !preferences.contains("checkBoxSnow") || !preferences.contains("seekBarPreference") || !preferences.contains("sleepSnowNew") || !preferences.contains("RotateNow")) {

            // If even one key is missing, all six current field values are written, which
            // overwrites the stored values of the keys that were present.
            save();


        }


        // These fallback values equal the field initializers.
        seekBarPreference = preferences.getInteger("seekBarPreference", 80);
        sleepSnowNew = preferences.getInteger("sleepSnowNew", 45);
        RotateNow = preferences.getInteger("RotateNow", 50);


        listTest = preferences.getString("listTest", "1");
        checkBoxTest = preferences.getBoolean("checkBoxTest", false);
        checkBoxSnow = preferences.getBoolean("checkBoxSnow", true);


    }

    public static void save() {
        Config.preferences.putString("listTest", listTest);
        Config.preferences.putBoolean("checkBoxTest", checkBoxTest);
        Config.preferences.putBoolean("checkBoxSnow", checkBoxSnow);
        Config.preferences.putInteger("seekBarPreference", seekBarPreference);
        Config.preferences.putInteger("sleepSnowNew", sleepSnowNew);
        Config.preferences.putInteger("RotateNow", RotateNow);


        // Put calls stay in memory until flush writes them to storage.
        Config.preferences.flush();


    }

}
