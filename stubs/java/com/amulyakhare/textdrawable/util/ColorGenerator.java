// Stand-in for the TextDrawable library (not served by any registry): random colours from a
// fixed palette.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {

    public static final ColorGenerator c = new ColorGenerator(new int[]{
            0xffd32f2f, 0xff7b1fa2, 0xff303f9f, 0xff0288d1,
            0xff00796b, 0xff689f38, 0xffffa000, 0xff5d4037});

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
