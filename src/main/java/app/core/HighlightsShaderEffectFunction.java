package app.core;

import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.RuntimeShader;

import kotlin.Unit;

/**
 * The draw block of EffectPainter's shader layer: fits the image shader to the area (cropping the longer side,
 * centred), hands the image, the glyph atlas and the sizes to the style's AGSL shader, and fills the area with it.
 * The style's tone numbers (exposure, contrast, grain, develop, dot size, angle) are not shown anywhere, so they
 * keep the shader's defaults; time is the develop animation's clock (armsAt, in seconds).
 */
public final class HighlightsShaderEffectFunction implements ValueAction {
    public final BitmapShader source;
    public final BitmapHolder image;
    public final Matrix matrix;
    public final RuntimeShader shader;
    public final ClickAction onClick;
    public final PlaybackMode style;
    public final ShapeParams params;
    public final float density;
    public final BitmapShader glyphs;
    public final FloatCell armsAt;

    public HighlightsShaderEffectFunction(BitmapShader source, BitmapHolder image, Matrix matrix, RuntimeShader shader,
                                          ClickAction onClick, PlaybackMode style, ShapeParams params, float density,
                                          BitmapShader glyphs, FloatCell armsAt) {
        this.source = source;
        this.image = image;
        this.matrix = matrix;
        this.shader = shader;
        this.onClick = onClick;
        this.style = style;
        this.params = params;
        this.density = density;
        this.glyphs = glyphs;
        this.armsAt = armsAt;
    }

    @Override
    public Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float scale = Math.max(width / this.image.getWidth(), height / this.image.getHeight());
        this.matrix.setScale(scale, scale);
        this.matrix.postTranslate((width - this.image.getWidth() * scale) / 2.0F, (height - this.image.getHeight() * scale) / 2.0F);
        this.source.setLocalMatrix(this.matrix);
        this.shader.setInputShader("image", this.source);
        this.shader.setFloatUniform("size", width, height);
        this.shader.setFloatUniform("time", this.armsAt.getFloatValue());
        if (this.params != null && this.glyphs != null) {
            this.shader.setInputShader("glyphs", this.glyphs);
            this.shader.setFloatUniform("cell", this.params.cellWidth, this.params.cellHeight);
            this.shader.setFloatUniform("glyphPx", this.params.cellWidth, this.params.cellHeight);
            this.shader.setFloatUniform("glyphCount", this.params.characters.length());
        }
        scope.drawRect(this.shader, 0L, size, 1.0F);
        return Unit.INSTANCE;
    }
}
