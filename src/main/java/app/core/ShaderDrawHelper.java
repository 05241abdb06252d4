package app.core;

import android.graphics.BitmapShader;
import android.graphics.RuntimeShader;
import android.os.Build;

/** Shader set-up for the logo's glyph palette. */
public final class ShaderDrawHelper {
    private ShaderDrawHelper() {
    }

    /**
     * The palette packs a glyph index and a coverage into each pixel, so it is read without filtering: a blend of
     * two cells' indices would name a third glyph.
     */
    public static void prepare(BitmapShader shader) {
        if (Build.VERSION.SDK_INT >= 33) {
            shader.setFilterMode(BitmapShader.FILTER_MODE_NEAREST);
        }
    }

    /** The glyph atlas's cell size in pixels, as the oil shader's glyphPx. */
    public static void setAtlasGrid(RuntimeShader shader, int cellWidth, int cellHeight) {
        shader.setFloatUniform("glyphPx", cellWidth, cellHeight);
    }
}
