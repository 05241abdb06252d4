package app.core;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * A glyph atlas for the ASCII artwork style: the characters drawn side by side in cells of one size, and each
 * glyph's ink level (the share of its cell it covers). Atlases are cached under a key naming the ramp and the
 * cell size; Companion is the lock the cache is read and filled under.
 */
public final class ShapeParams {
    public static final Object Companion = new Object();
    public static final HashMap CACHE = new HashMap<>();

    public final String characters;
    public final float[] inkLevels;
    public final Bitmap bitmap;
    public final int cellWidth;
    public final int cellHeight;

    public ShapeParams(String characters, float[] inkLevels, Bitmap bitmap, int cellWidth, int cellHeight) {
        this.characters = characters;
        this.inkLevels = inkLevels;
        this.bitmap = bitmap;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }
}
