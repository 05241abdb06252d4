package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.aethermusic.R;

/** Builds ShapeParams glyph atlases in the app's monospace font. */
public final class ShapeParamsFactory {
    private ShapeParamsFactory() {
    }

    /** The app's monospace font (JetBrains Mono), regular or bold. */
    public static Typeface typeface(Context context, boolean bold) {
        Typeface mono = context.getResources().getFont(R.font.jetbrains_mono);
        return Typeface.create(mono, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Draws characters in white, one per cellWidth x cellHeight cell from left to right, and measures each
     * glyph's ink: the mean alpha of its cell, from 0 (blank) to 1 (filled), and at each of the six sample points
     * the mean alpha within 0.4 cell widths of it.
     */
    public static ShapeParams create(Typeface typeface, String characters, int cellWidth, int cellHeight) {
        int count = characters.length();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, count * cellWidth), cellHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(cellHeight * 0.8F);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = (cellHeight - metrics.ascent - metrics.descent) / 2.0F;
        float[] inkLevels = new float[count];
        float[][] glyphSamples = new float[count][];
        int[] pixels = new int[cellWidth * cellHeight];
        for (int i = 0; i < count; i++) {
            canvas.drawText(characters, i, i + 1, i * cellWidth + cellWidth / 2.0F, baseline, paint);
            bitmap.getPixels(pixels, 0, cellWidth, i * cellWidth, 0, cellWidth, cellHeight);
            long alpha = 0;
            for (int pixel : pixels) {
                alpha += pixel >>> 24;
            }
            inkLevels[i] = alpha / (255.0F * pixels.length);
            glyphSamples[i] = samples(pixels, cellWidth, cellHeight);
        }
        return new ShapeParams(characters, inkLevels, glyphSamples, bitmap, cellWidth, cellHeight);
    }

    private static float[] samples(int[] pixels, int cellWidth, int cellHeight) {
        float radius = 0.4F * cellWidth;
        float[] samples = new float[ShapeParams.sampleOffsets.length];
        for (int k = 0; k < samples.length; k++) {
            float cx = ShapeParams.sampleOffsets[k][0] * cellWidth;
            float cy = (1.0F - ShapeParams.sampleOffsets[k][1]) * cellHeight;
            long alpha = 0;
            int count = 0;
            for (int y = 0; y < cellHeight; y++) {
                for (int x = 0; x < cellWidth; x++) {
                    float dx = x + 0.5F - cx;
                    float dy = y + 0.5F - cy;
                    if (dx * dx + dy * dy <= radius * radius) {
                        alpha += pixels[y * cellWidth + x] >>> 24;
                        count++;
                    }
                }
            }
            samples[k] = count == 0 ? 0.0F : alpha / (255.0F * count);
        }
        return samples;
    }
}
