/*
 * Stand-in for ColorUtil of the vector UpdateAppManager library (com.vector.update_app.utils): a
 * random theme colour for the update dialog.
 */
package com.vector.update_app.utils;

import android.graphics.Color;

import java.util.Random;

public class ColorUtil {

    private static final Random RANDOM = new Random();

    /** An opaque colour of random hue, saturated and dark enough for white text on it. */
    public static int getRandomColor() {
        return Color.HSVToColor(new float[]{RANDOM.nextInt(360), 0.7f, 0.8f});
    }
}
