package app.core;

// Stand-in for androidx.compose.ui.graphics.ColorFilter.colorMatrix (a ColorMatrixColorFilter): the 4x5 colour
// matrix an image is drawn through, kept for the image leaf; the UI runtime stand-in draws no pixels.
public class ColorMatrixFilter {
    public final float[] matrix;

    public ColorMatrixFilter(float[] matrix) {
        this.matrix = matrix;
    }

    /** The platform filter the matrix stands for. */
    public android.graphics.ColorMatrixColorFilter toPlatform() {
        return new android.graphics.ColorMatrixColorFilter(matrix);
    }
}
