/*
 * Turns a background ShaderLayer into a small ARGB bitmap with one pixel per cell of a character
 * grid, and exposes it through a clamped BitmapShader. updateShader sets the cell size, origin and
 * grid size from the extent it is given. It then builds a key from the grid size, the quantised
 * view box and the identity of the source layer, and resamples only when that key changes. For
 * each cell near the view box it takes six coverage samples, sharpens them and picks the nearest
 * glyph in config.glyphSamples. It encodes the glyph index in red and the average coverage in
 * blue. The pixel array and bitmap are reused while their sizes still match.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

import java.util.Arrays;

public final class ColorPaletteShader {
    private static final PaletteShaderCompanion Companion;
    public BitmapShader shader;
    public Bitmap bitmap;
    public String cacheKey;
    public int[] pixels;
    /**
     * Supplies the character set, the cell aspect ratio and one six-sample coverage profile per
     * character. The profiles are indexed like characters.
     */
    public final ShapeParams config;
    public float cellWidth;
    public float cellHeight;
    public float originX;
    public float originY;
    public int columns;
    public int rows;
    /**
     * Holds the position of '.' in the character set, or 0 when there is none. It is written into
     * the red channel of cells that have no coverage.
     */
    public final int separatorIndex;

    static {
        Companion = new PaletteShaderCompanion();
    }

    /**
     * Until updateShader runs, the grid is a single unit cell at the origin.
     */
    public ColorPaletteShader(ShapeParams config) {
        this.config = config;
        this.cellWidth = 1.0F;
        this.cellHeight = 1.0F;
        this.columns = 1;
        this.rows = 1;
        int index = config.characters.indexOf('.');
        this.separatorIndex = index >= 0 ? index : 0;
    }

    /**
     * viewBox is {x, y, width, height} in the same coordinates as the cells.
     * backgroundImage.bounds uses the same {x, y, width, height} layout.
     */
    public final void updateShader(float pixelRatioVal, float uExtra, ShaderLayer backgroundImage, float[] viewBox) {
        int startRow;
        int endRow;
        int endCol;
        int startCol;
        float sumVal;
        int candidateIndex;
        float bestDist;
        this.cellHeight = 0.022222223F;
        // The cell height is fixed, and the width follows the config's cell aspect ratio. For
        // example, a config cell of 6 by 12 makes the width half the height.
        this.cellWidth = 0.022222223F * this.config.cellWidth / this.config.cellHeight;

        // The grid must cover -extent..+extent on each axis. The horizontal extent is scaled by
        // pixelRatioVal and the vertical one is not.
        float expandedACutoff = uExtra * pixelRatioVal + 0.8F;
        float expandedCQ = uExtra + 0.8F;

        // The origin is floored to a whole number of cells, and two spare columns and rows absorb
        // that snapping. For example, an extent of 0.8 with a cell width of 0.1 gives originX -0.8
        // and 18 columns.
        this.originX = (float) Math.floor(-expandedACutoff / this.cellWidth) * this.cellWidth;
        this.originY = (float) Math.floor(-expandedCQ / this.cellHeight) * this.cellHeight;
        this.columns = (int) (float) Math.ceil(expandedACutoff * 2.0F / this.cellWidth) + 2;
        this.rows = (int) (float) Math.ceil(expandedCQ * 2.0F / this.cellHeight) + 2;

        int sampleWidth = this.columns;
        int sampleHeight = this.rows;
        // The view box is quantised to 1/60 units, so tiny float changes in it do not alter the
        // key.
        int roundedX = CollectionUtils.roundToInt(viewBox[0] * 60.0F);
        int roundedY = CollectionUtils.roundToInt(viewBox[1] * 60.0F);
        int roundedWidth = CollectionUtils.roundToInt(viewBox[2] * 60.0F);
        int roundedHeight = CollectionUtils.roundToInt(viewBox[3] * 60.0F);
        // The source is keyed by object identity, not by its contents. A different ShaderLayer
        // object forces a rebuild, while changes inside the same object are not part of the key.
        int identityHash = System.identityHashCode(backgroundImage);

        // Cache key: grid size, rounded view box and the identity of the source image.
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(sampleWidth);
        keyBuilder.append("|");
        keyBuilder.append(sampleHeight);
        keyBuilder.append("|");
        keyBuilder.append(roundedX);
        SharedHelpers.appendJoined(keyBuilder, "|", roundedY, "|", roundedWidth);
        keyBuilder.append("|");
        keyBuilder.append(roundedHeight);
        String instance = SharedHelpers.appendAndBuild(identityHash, "|", keyBuilder);

        // With an unchanged key, nothing below runs, and the bitmap, pixels and shader stay as
        // they were.
        if (!instance.equals(this.cacheKey)) {
            this.cacheKey = instance;

            // Empty cells become opaque, with green and blue at 0 and red set to the separator
            // glyph index.
            int colorField = 0xFF000000 | (this.separatorIndex << 16);
            int combinedToSample = this.columns * this.rows;
            // The previous array is kept only if its length still equals columns*rows. The fill
            // then clears any old content either way.
            int[] combined = this.pixels;
            if (combined != null) {
                if (combined.length != combinedToSample) {
                    combined = null;
                }
                if (combined == null) {
                    combined = new int[combinedToSample];
                    this.pixels = combined;
                }
            } else {
                combined = new int[combinedToSample];
                this.pixels = combined;
            }
            Arrays.fill(combined, 0, combined.length, colorField);

            float[] colorIndex = new float[6];

            // This radius is passed to ShaderLayer.prepare. The layer is prepared again whenever
            // its last prepared radius differs from this one.
            float maxWeight = 0.4F * this.cellWidth;
            // Only cells overlapping the view box, plus one cell of margin and clamped to the
            // grid, are sampled. All other cells keep the empty value.
            startCol = Math.max(0, (int) (float) Math.floor((viewBox[0] - this.originX) / this.cellWidth) - 1);
            endCol = Math.min(this.columns - 1, (int) (float) Math.ceil((viewBox[0] + viewBox[2] - this.originX) / this.cellWidth) + 1);
            startRow = Math.max(0, (int) (float) Math.floor((viewBox[1] - this.originY) / this.cellHeight) - 1);
            endRow = Math.min(this.rows - 1, (int) (float) Math.ceil((viewBox[1] + viewBox[3] - this.originY) / this.cellHeight) + 1);

            for (int row = startRow; row <= endRow; ++row) {
                for (int col = startCol; col <= endCol; ++col) {
                    float cellRelX = (float) col * this.cellWidth + this.originX;
                    float cellRelY = (float) row * this.cellHeight + this.originY;

                    float maxVal = 0.0F;
                    for (int i = 0; i < 6; ++i) {
                        // Sample offsets are fractions of a cell, and the y offset is flipped
                        // within the cell.
                        float[] coord = ShapeParams.sampleOffsets[i];
                        float imgX = cellRelX + coord[0] * this.cellWidth;
                        float imgY = cellRelY + (1.0F - coord[1]) * this.cellHeight;

                        float[] bounds = backgroundImage.bounds;
                        // Sample points are mapped into the layer's bounds as 0..1. Any point
                        // outside that range counts as zero coverage.
                        float normX = (imgX - bounds[0]) / bounds[2];
                        float normY = (imgY - bounds[1]) / bounds[3];

                        float v;
                        if (!(normX < 0.0F) &&
                                !(normY < 0.0F) &&
                                !(normX > 1.0F) &&
                                !(normY > 1.0F)) {
                            if (backgroundImage.bitmap == null || backgroundImage.preparedRadius != maxWeight) {
                                backgroundImage.prepare(maxWeight);
                            }

                            Bitmap image = backgroundImage.bitmap;
                            image.getClass();
                            int[] imagePixels = backgroundImage.pixels;
                            imagePixels.getClass();

                            // Bilinear interpolation between the four neighbouring pixels.
                            float pixelX = normX * (float) (image.getWidth() - 1);
                            // The image y axis is flipped, so normY 0 reads the bottom pixel row.
                            // Neighbours are clamped at the right and bottom edges. For example,
                            // pixelX 2.25 blends x 2 and x 3 with weights 0.75 and 0.25.
                            float pixelY = (1.0F - normY) * (float) (image.getHeight() - 1);
                            int x0 = EffectRunner.clamp((int) (float) Math.floor(pixelX), 0, image.getWidth() - 1);
                            int y0 = EffectRunner.clamp((int) (float) Math.floor(pixelY), 0, image.getHeight() - 1);
                            int x1 = Math.min(x0 + 1, image.getWidth() - 1);
                            int y1 = Math.min(y0 + 1, image.getHeight() - 1);
                            float fracX = pixelX - (float) x0;
                            float fracY = pixelY - (float) y0;
                            float topLeft = ShaderLayer.sample(imagePixels, image, x0, y0);
                            float topRight = ShaderLayer.sample(imagePixels, image, x1, y0);
                            float bottomLeft = ShaderLayer.sample(imagePixels, image, x0, y1);
                            float bottomRight = ShaderLayer.sample(imagePixels, image, x1, y1);
                            v = (topLeft * (1.0F - fracX) + topRight * fracX) * (1.0F - fracY) + (bottomLeft * (1.0F - fracX) + bottomRight * fracX) * fracY;
                        } else {
                            v = 0.0F;
                        }

                        colorIndex[i] = v;
                        if (v > maxVal) {
                            maxVal = v;
                        }
                    }

                    // A cell whose strongest sample is below 0.04 is treated as empty and keeps
                    // the background value.
                    if (!(maxVal < 0.04F)) {
                        sumVal = 0.0F;
                        for (int i = 0; i < 6; ++i) {
                            sumVal += colorIndex[i];
                        }
                        // The average is taken before sharpening, so the brightness byte reflects
                        // the raw coverage.
                        float average = sumVal / 6.0F;

                        // Each sample is normalised to the maximum, raised to the power 1.6 and
                        // scaled back. This leaves the peak unchanged and pulls weaker samples
                        // down. For example, with a maximum of 0.8, a sample of 0.4 becomes
                        // 0.8*0.5^1.6, about 0.26.
                        for (int i = 0; i < colorIndex.length; ++i) {
                            float ratio = colorIndex[i] / maxVal;
                            colorIndex[i] = maxVal * (float) Math.pow(ratio, 1.600000023841858D);
                        }

                        // Pick the glyph whose sample shape is closest to the measured coverage.
                        int optionCount = this.config.characters.length();
                        candidateIndex = 0;
                        bestDist = Float.MAX_VALUE;

                        // The glyph with the smallest squared distance wins. Because the
                        // comparison is strict, ties keep the lower index, and an empty character
                        // set leaves index 0.
                        for (int chosen = 0; chosen < optionCount; ++chosen) {
                            float[] dist = this.config.glyphSamples[chosen];
                            float squaredDistance = 0.0F;
                            for (int i = 0; i < 6; ++i) {
                                float diff = dist[i] - colorIndex[i];
                                squaredDistance += diff * diff;
                            }
                            if (squaredDistance < bestDist) {
                                candidateIndex = chosen;
                                bestDist = squaredDistance;
                            }
                        }

                        int glyphIndex = candidateIndex;
                        // The average maps to 0..255 in blue, for example 0.25 becomes 64. Green
                        // is set to 0xFF to mark a cell with content, and red carries the glyph
                        // index.
                        int byteVal = EffectRunner.clamp(CollectionUtils.roundToInt(average * 255.0F), 0, 255);
                        int cellColor = 0xFF00FF00 | byteVal | (glyphIndex << 16);
                        combined[row * this.columns + col] = cellColor;
                    }
                }
            }

            // A new ARGB_8888 bitmap is created only when the grid dimensions differ from the
            // current bitmap.
            Bitmap target = bitmap;
            if (target != null) {
                if (target.getWidth() != this.columns || target.getHeight() != this.rows) {
                    target = null;
                }
                if (target == null) {
                    target = Bitmap.createBitmap(this.columns, this.rows, Bitmap.Config.ARGB_8888);
                    target.getClass();
                }
            } else {
                target = Bitmap.createBitmap(this.columns, this.rows, Bitmap.Config.ARGB_8888);
                target.getClass();
            }

            int width = this.columns;
            // The whole grid is written, with a row stride of columns.
            target.setPixels(combined, 0, width, 0, 0, width, this.rows);
            // A shader is created only for a new bitmap; otherwise the existing shader keeps
            // pointing at the same bitmap. With CLAMP tiling, edge cells are repeated beyond the
            // grid.
            if (target != this.bitmap) {
                this.bitmap = target;
                BitmapShader s = new BitmapShader(target, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                ShaderDrawHelper.prepare(s);
                this.shader = s;
            }
        }
    }
}
