/*
 * Builds a layered scene from twenty images fetched through Resources, lays every one out relative
 * to the screen height, and spins the GLOW image each frame. The constructor fills ImageAll and
 * caches each image's width-to-height ratio. It then calls resize, so the layout depends on those
 * ratios already being set, and adds the actors. Actors are added back to front: the snow pieces
 * first, then ELKA, ZERKALO, BOX and the balls with their reflexes, with GLOW and STAR last on
 * top. resize can be called again with new screen dimensions, while act only changes the GLOW
 * rotation.
 */
package com.quatadex.wallpaper.android.obj;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.quatadex.wallpaper.android.load.Config;
import com.quatadex.wallpaper.android.load.Resources;

public class Elka extends Group {

    /**
     * Indices into ImageAll and aspectRatios; together they cover 0 through 19 with no gaps, so
     * imageCount must stay one above the largest index.
     */
    private static final byte BOX = 8,
                              ELKA = 0,
                              STAR = 1,
                              ZERKALO = 2,
                              GLOW = 3,
                              SNOWBACK = 4,
                              SNOWUP = 5,
                              SNOWRIGHT = 6,
                              SNOWLEFT = 7,

                              BALL_ORANGE = 9,
                              BALL_PURPLE = 10,
                              BALL_PURPLE_REFLEX = 11,
                              BALL_YELLOW = 12,
                              BALL_YELLOW_REFLEX = 13,
                              BALL_RED = 14,
                              BALL_RED_REFLEX = 15,
                              BALL_GREEN = 16,
                              BALL_GREEN_REFLEX = 17,
                              BALL_BLUE = 18,
                              BALL_BLUE_REFLEX = 19;
    private Image[] ImageAll;
    /**
     * Width divided by height for each image, read once from the atlas size; resize multiplies a
     * target height by it to keep each image's proportions.
     */
    float[] aspectRatios;
    private final static byte imageCount = 20;

    public Elka(Resources resource, float w, float h){
        ImageAll = new Image[imageCount];
        aspectRatios = new float[imageCount];

        ImageAll[ELKA] = resource.getAtlas("elka");
        ImageAll[STAR] = resource.getAtlas("star");
        ImageAll[ZERKALO] = resource.getAtlas("zerkalo");
        ImageAll[GLOW] = resource.getAtlas("svet");
        ImageAll[SNOWBACK] = resource.getAtlas("snowback");
        ImageAll[SNOWUP] = resource.getAtlas("snowup");
        ImageAll[SNOWRIGHT] = resource.getAtlas("snowright");
        ImageAll[SNOWLEFT] = resource.getAtlas("snowleft");
        ImageAll[BOX] = resource.getAtlas("box");

        ImageAll[BALL_ORANGE] = resource.getBalls("ball_orange");
        ImageAll[BALL_PURPLE] = resource.getBalls("ball_purple");
        ImageAll[BALL_PURPLE_REFLEX] = resource.getBalls("ball_purple_reflex");
        ImageAll[BALL_YELLOW] = resource.getBalls("ball_yellow");
        ImageAll[BALL_YELLOW_REFLEX] = resource.getBalls("ball_yellow_reflex");
        ImageAll[BALL_RED] = resource.getBalls("ball_red");
        ImageAll[BALL_RED_REFLEX] = resource.getBalls("ball_red_reflex");
        ImageAll[BALL_GREEN] = resource.getBalls("ball_green");
        ImageAll[BALL_GREEN_REFLEX] = resource.getBalls("ball_green_reflex");
        ImageAll[BALL_BLUE] = resource.getBalls("ball_blue");
        ImageAll[BALL_BLUE_REFLEX] = resource.getBalls("ball_blue_reflex");
        // The ratios are read before resize changes any size, so they reflect each atlas region's
        // own dimensions rather than a previous layout.
        for (int i = 0; i <= imageCount-1; i++){
            if (ImageAll[i] != null) {
                aspectRatios[i] = ImageAll[i].getWidth() / ImageAll[i].getHeight();
            }
        }

        // Runs after the ratio loop because the widths computed in resize are derived from
        // aspectRatios.
        resize(w, h);
        // The order of addActor sets the draw order: earlier actors are drawn beneath later ones.
        addActor(ImageAll[SNOWBACK]);
        addActor(ImageAll[SNOWUP]);
        addActor(ImageAll[SNOWRIGHT]);
        addActor(ImageAll[SNOWLEFT]);
        addActor(ImageAll[ELKA]);
        addActor(ImageAll[ZERKALO]);
        addActor(ImageAll[BOX]);
        addActor(ImageAll[BALL_ORANGE]);
        addActor(ImageAll[BALL_PURPLE]);
        addActor(ImageAll[BALL_PURPLE_REFLEX]);
        addActor(ImageAll[BALL_YELLOW]);
        addActor(ImageAll[BALL_YELLOW_REFLEX]);
        addActor(ImageAll[BALL_RED]);
        addActor(ImageAll[BALL_RED_REFLEX]);
        addActor(ImageAll[BALL_GREEN]);
        addActor(ImageAll[BALL_GREEN_REFLEX]);
        addActor(ImageAll[BALL_BLUE]);
        addActor(ImageAll[BALL_BLUE_REFLEX]);
        addActor(ImageAll[GLOW]);
        addActor(ImageAll[STAR]);
    }
    /**
     * Accumulated GLOW rotation in degrees, which is the unit scene2d uses for rotation.
     */
    float angle;
    @Override
    public void act(float dt) {
        // The step comes from Config.RotateNow and ignores dt, so the spin per frame is fixed by
        // that setting; for example, a RotateNow of 50 adds 0.5 degrees each frame.
        angle += (float)(Config.RotateNow * 0.01);
        ImageAll[GLOW].setRotation(angle);
        // The wrap check runs after setRotation, so the value just above 360 is still applied for
        // one frame before angle resets to 0.
        if (angle > 360){
            angle = 0;
        }
    }

    /**
     * Every size and vertical position is a fraction of the screen height sH1, and each width is
     * that height times the image's ratio. sW1 is used only to center or right-align horizontally.
     * For example, with sH1 = 1920 the ELKA height is 1920 * 0.4082 ≈ 783.7.
     */
    public void resize(float sW1, float sH1){
        // SNOWLEFT is right-aligned, since its x is sW1 minus its own width. Its y of 0.3075 plus
        // its height of 0.6925 equals 1.0, so its top edge meets the top of the screen.
        ImageAll[SNOWLEFT].setWidth((float)(sH1*0.6925)*aspectRatios[SNOWLEFT]);
        ImageAll[SNOWLEFT].setHeight((float)(sH1*0.6925));
        ImageAll[SNOWLEFT].setPosition((float)(sW1-sH1*0.6925*aspectRatios[SNOWLEFT]), (float)(sH1*0.3075));
        // SNOWRIGHT sits at x = 0, and 0.3497 + 0.6503 = 1.0 puts its top edge at the screen top.
        ImageAll[SNOWRIGHT].setWidth((float)(sH1*0.6503*aspectRatios[SNOWRIGHT]));
        ImageAll[SNOWRIGHT].setHeight((float)(sH1*0.6503));
        ImageAll[SNOWRIGHT].setPosition(0,(float)(sH1*0.3497));
        // 0.8493 + 0.1507 = 1.0, so SNOWUP is centered and touches the top edge.
        ImageAll[SNOWUP].setWidth((float)(sH1*0.1507*aspectRatios[SNOWUP]));
        ImageAll[SNOWUP].setHeight((float)(sH1*0.1507));
        ImageAll[SNOWUP].setPosition((float)(sW1/2.0f-(sH1*0.1507*aspectRatios[SNOWUP]/2.0)), (float)(sH1*0.8493));
        ImageAll[SNOWBACK].setWidth((float)(sH1 * 0.6468*aspectRatios[SNOWBACK]));
        ImageAll[SNOWBACK].setHeight((float)(sH1 * 0.6468));
        ImageAll[SNOWBACK].setPosition((float)(sW1/2.0f-(sH1*0.6468*aspectRatios[SNOWBACK]/2.0)),(float)(sH1 * 0.3046));
        // GLOW is sized as a square from the height alone, without its ratio.
        ImageAll[GLOW].setWidth((float)(sH1 * 0.4253));
        ImageAll[GLOW].setHeight((float)(sH1 * 0.4253));
        ImageAll[GLOW].setPosition((float)(sW1 / 2.0f - ((sH1 * 0.4253 *aspectRatios[GLOW])/2.0)), (float)(sH1 * 0.4492));
        // With the origin at half the side length, the rotation set in act turns GLOW about its
        // center instead of its lower-left corner.
        ImageAll[GLOW].setOriginX((float)(sH1 * 0.4253 / 2.0));
        ImageAll[GLOW].setOriginY((float)(sH1 * 0.4253 / 2.0));
        ImageAll[ZERKALO].setWidth((float)(sH1 * 0.2718*aspectRatios[ZERKALO]));
        ImageAll[ZERKALO].setHeight((float)(sH1 * 0.2718));
        // ZERKALO is centered horizontally and rests on the bottom edge at y = 0.
        ImageAll[ZERKALO].setPosition((float)(sW1/2.0f-((sH1 * 0.2718*aspectRatios[ZERKALO])/2.0)),0);
        ImageAll[BOX].setWidth((float)(sH1 * 0.1625*aspectRatios[BOX]));
        ImageAll[BOX].setHeight((float)(sH1 * 0.1625));
        ImageAll[BOX].setPosition((float)(sW1/2.0f-((sH1 * 0.1625*aspectRatios[BOX])/2.0)),(float)(sH1 * 0.1625));
        // OTelki is ELKA's on-screen width. Each ball's x is ELKA's left edge (sW1/2 - OTelki/2)
        // plus a fraction of OTelki, so the balls follow the tree when its width changes. For
        // example, with sW1 = 1080, sH1 = 1920 and a ratio of 0.8, OTelki ≈ 627.0 and BALL_ORANGE
        // lands at 540 - 313.5 + 627.0 * 0.4474 ≈ 507.
        float OTelki = (float)(sH1 * 0.4082 * aspectRatios[ELKA]);
        ImageAll[ELKA].setWidth(OTelki);
        ImageAll[ELKA].setHeight((float) (sH1 * 0.4082));
        ImageAll[ELKA].setPosition((float) (sW1 / 2.0f - ((sH1 * 0.4082 * aspectRatios[ELKA]) / 2.0)), (float) (sH1 * 0.2542));
        // STAR is a square sized from the height only and centered horizontally above ELKA's top
        // at 0.6261 of sH1.
        ImageAll[STAR].setWidth((float)(sH1 * 0.0781));
        ImageAll[STAR].setHeight((float)(sH1 * 0.0781));
        ImageAll[STAR].setPosition((float)(sW1/2.0f-((sH1 *  0.0781)/2.0)),(float)(sH1 * 0.6261));
        ImageAll[BALL_ORANGE].setWidth((float)(sH1 * 0.0511*aspectRatios[BALL_ORANGE]));
        ImageAll[BALL_ORANGE].setHeight((float)(sH1 * 0.0511));
        ImageAll[BALL_ORANGE].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.4474)),(float)(sH1 * 0.5695));
        ImageAll[BALL_PURPLE].setWidth((float)(sH1 * 0.0671*aspectRatios[BALL_PURPLE]));
        ImageAll[BALL_PURPLE].setHeight((float)(sH1 * 0.0671));
        ImageAll[BALL_PURPLE].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.4839)),(float)(sH1 * 0.3949));
        // This reflex uses the same 0.4839 fraction of OTelki as BALL_PURPLE, while its y drops
        // from 0.3949 to 0.0886 of sH1, near the bottom edge.
        ImageAll[BALL_PURPLE_REFLEX].setWidth((float)(sH1 * 0.0671*aspectRatios[BALL_PURPLE_REFLEX]));
        ImageAll[BALL_PURPLE_REFLEX].setHeight((float)(sH1 * 0.0671));
        ImageAll[BALL_PURPLE_REFLEX].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.4839)),(float)(sH1 * 0.0886));
        ImageAll[BALL_YELLOW].setWidth((float)(sH1 * 0.1996*aspectRatios[BALL_YELLOW]));
        ImageAll[BALL_YELLOW].setHeight((float)(sH1 * 0.1996));
        ImageAll[BALL_YELLOW].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.5653)),(float)(sH1 * 0.2890));
        ImageAll[BALL_YELLOW_REFLEX].setWidth((float)(sH1 * 0.1449*aspectRatios[BALL_YELLOW_REFLEX]));
        ImageAll[BALL_YELLOW_REFLEX].setHeight((float)(sH1 * 0.1449));
        ImageAll[BALL_YELLOW_REFLEX].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.5653)),(float)(sH1 * 0.0667));
        ImageAll[BALL_RED].setWidth((float)(sH1 * 0.08*aspectRatios[BALL_RED]));
        ImageAll[BALL_RED].setHeight((float)(sH1 * 0.08));
        ImageAll[BALL_RED].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.5512)),(float)(sH1 * 0.4851));
        ImageAll[BALL_RED_REFLEX].setWidth((float)(sH1 * 0.039*aspectRatios[BALL_RED_REFLEX]));
        ImageAll[BALL_RED_REFLEX].setHeight((float)(sH1 * 0.039));
        ImageAll[BALL_RED_REFLEX].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.5493)),(float)(sH1 * 0.0050));
        ImageAll[BALL_GREEN].setWidth((float)(sH1 * 0.1218*aspectRatios[BALL_GREEN]));
        ImageAll[BALL_GREEN].setHeight((float)(sH1 * 0.1218));
        ImageAll[BALL_GREEN].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.2500)),(float)(sH1 * 0.3507));
        ImageAll[BALL_GREEN_REFLEX].setWidth((float)(sH1 * 0.1003*aspectRatios[BALL_GREEN_REFLEX]));
        ImageAll[BALL_GREEN_REFLEX].setHeight((float)(sH1 * 0.1003));
        ImageAll[BALL_GREEN_REFLEX].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.2500)),(float)(sH1 * 0.0800));
        ImageAll[BALL_BLUE].setWidth((float)(sH1 * 0.1660*aspectRatios[BALL_BLUE]));
        ImageAll[BALL_BLUE].setHeight((float)(sH1 * 0.1660));
        ImageAll[BALL_BLUE].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.3705)),(float)(sH1 * 0.4558));
        ImageAll[BALL_BLUE_REFLEX].setWidth((float)(sH1 * 0.0871*aspectRatios[BALL_BLUE_REFLEX]));
        ImageAll[BALL_BLUE_REFLEX].setHeight((float)(sH1 * 0.0871));
        ImageAll[BALL_BLUE_REFLEX].setPosition((float)(sW1/2.0f-(OTelki/2.0f)+(OTelki*0.3705)),(float)(sH1 * 0.0078));
    }
}
