package app.core;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * A glyph atlas for the ASCII artwork style: the characters drawn side by side in cells of one size, and each
 * glyph's ink level (the share of its cell it covers). Atlases are cached under a key naming the ramp and the
 * cell size; Companion is the lock the cache is read and filled under. glyphSamples holds each glyph's ink at the six
 * sampleOffsets (x across, y up from the cell's bottom, in cells: two columns of three), its shape as the logo's glyph
 * palette matches it.
 */
public final class ShapeParams {
    public static final Object Companion = new Object();
    public static final HashMap CACHE = new HashMap<>();

    public final String characters;
    public final float[] inkLevels;
    public final Bitmap bitmap;
    public final int cellWidth;
    public final int cellHeight;
    public final float[][] glyphSamples;

    public static final float[][] sampleOffsets = {
            {0.25F, 0.8333333F}, {0.75F, 0.8333333F}, {0.25F, 0.5F}, {0.75F, 0.5F}, {0.25F, 0.16666667F}, {0.75F, 0.16666667F}};

    public ShapeParams(String characters, float[] inkLevels, float[][] glyphSamples, Bitmap bitmap, int cellWidth, int cellHeight) {
        this.characters = characters;
        this.inkLevels = inkLevels;
        this.glyphSamples = glyphSamples;
        this.bitmap = bitmap;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }
}
