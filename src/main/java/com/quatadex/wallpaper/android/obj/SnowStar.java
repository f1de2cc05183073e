/*
 * Shows one snow image, chosen by id, that falls from a start height while swaying sideways on a
 * sine wave and spinning. Once it drops below a tenth of that height, it removes itself from its
 * parent. The constructor picks the atlas name, sizes the image from the screen size and
 * Config.seekBarPreference, and draws a random phase, fall speed and spin step. act then advances
 * that state each frame.
 */
package com.quatadex.wallpaper.android.obj;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.quatadex.wallpaper.android.load.Config;
import com.quatadex.wallpaper.android.load.Resources;

import java.util.Random;

public class SnowStar extends Group {
    String nameStar;
    private Image image;
    private Random random;
    float startX;
    float currentHeight;
    float initialHeight;
    float phase;
    int randRotate;
    int rot;
    int randSpeed;

    public SnowStar(Resources resource, float x, int id, float height, float width){
        super();
        // Ids 1 to 16 select the matching name, and any other id falls back to "sn1".
        switch(id){
            case 1:
                nameStar = "sn1";
                break;
            case 2:
                nameStar = "sn2";
                break;
            case 3:
                nameStar = "sn3";
                break;
            case 4:
                nameStar = "sn4";
                break;
            case 5:
                nameStar = "sn5";
                break;
            case 6:
                nameStar = "sn6";
                break;
            case 7:
                nameStar = "sn7";
                break;
            case 8:
                nameStar = "sn8";
                break;
            case 9:
                nameStar = "sn9";
                break;
            case 10:
                nameStar = "sn10";
                break;
            case 11:
                nameStar = "sn11";
                break;
            case 12:
                nameStar = "sn12";
                break;
            case 13:
                nameStar = "sn13";
                break;
            case 14:
                nameStar = "sn14";
                break;
            case 15:
                nameStar = "sn15";
                break;
            case 16:
                nameStar = "sn16";
                break;
            default:
                nameStar = "sn1";
        }
        image = resource.getSnow(nameStar);
        random = new Random();
        // The square side scales with width plus height; for example, 1080 + 1920 = 3000 with a
        // preference of 10 gives 30.
        float Shw =((width+height)*Config.seekBarPreference)/1000.0f;
        image.setWidth(Shw);
        image.setHeight(Shw);
        // A centered origin makes setRotation spin the image in place.
        image.setOriginX(Shw/2.0f);
        image.setOriginY(Shw/2.0f);
        rot = 1;
        initialHeight = height;
        startX = x;
        currentHeight = height;
        // phase falls in -50..49 and randSpeed is 1 or 2. randRotate is drawn from -2..1, and 0 is
        // replaced by 2, so the spin step is always -2, -1, 1 or 2.
        phase = random.nextInt(100)-50;
        randSpeed = random.nextInt(2)+1;
        randRotate = random.nextInt(4)-2;
        if (randRotate == 0){
            randRotate = 2;
        }
        addActor(image);
    }

    @Override
    public void act(float dt){
        super.act(dt);
        rot += randRotate;
        // The fall is a fixed 1 or 2 units per frame regardless of dt; with a start height of
        // 1920, the flake is removed once currentHeight drops below 192.
        if (currentHeight <initialHeight* 0.1) {
            dispose();
        }else {
            currentHeight -= randSpeed;
        }
        image.setRotation(rot);
        // x swings up to 200 units either side of startX, and dividing by 80 gives one full sway
        // per about 503 units of fall (2π·80).
        image.setPosition((float)(startX + 200* Math.sin((currentHeight / 80.0f) + phase)), currentHeight);
    }

    public void hide(){
        dispose();
    }

    /**
     * Detaches the image from this group and then this group from its parent; hide() uses the same
     * path.
     */
    private void dispose(){
        image.remove();
        remove();
    }
}
