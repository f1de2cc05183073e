package com.quatadex.wallpaper.android.load;

/**
 * Интерфейс нужен для расчета смещений при прокрутке видимого экрана
 */


public interface Resolver {
    /**
     * На сколько сдвигаем объект по оси X
     */
    float getxPixelOffset();

    /**
     * Текущий шаг сдвига
     */
    float getxOffsetStep();

}
