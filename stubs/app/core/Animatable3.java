package app.core;

// Stand-in for Compose's GraphicsLayerScope: the receiver a graphicsLayer block writes its layer properties to.
public class Animatable3 {
    public float alpha = 1.0F;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    /** TransformOrigin packed as two floats (pivot x fraction in the high word, y in the low word); centre by default. */
    public long transformOrigin = (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL;

    /** The layer's size, width and height packed as two floats (0 until laid out). */
    public long size;

    public long getSize() {
        return this.size;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** The layer's alpha under the name a dimmed row's block sets it by. */
    public void setValue(float alpha) {
        setAlpha(alpha);
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /** Both scales at once. */
    public void setScale(float scale) {
        this.scaleX = scale;
        this.scaleY = scale;
    }

    public void setTranslationX(float translationX) {
        this.translationX = translationX;
    }

    public void setTranslationY(float translationY) {
        this.translationY = translationY;
    }

    public void setTransformOrigin(long transformOrigin) {
        this.transformOrigin = transformOrigin;
    }

    public void setRotationX(float rotationX) {
        this.rotationX = rotationX;
    }

    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
    }

    /** The layer's transform origin (the name some blocks set it by). */
    public void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    public void setPivot(long transformOrigin) {
        setTransformOrigin(transformOrigin);
    }

    public float cameraDistance = 8.0F;

    public void setCameraDistance(float cameraDistance) {
        this.cameraDistance = cameraDistance;
    }

    /** The density the layer's dp values are taken at (the scope is a Density). */
    public float density = 1.0F;

    public float getDensity() {
        return density;
    }

    /** The layer's outline shape, and whether the content is clipped to it. */
    public Object shape;
    public boolean clip;

    public void setShape(Object shape) {
        this.shape = shape;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    /** The layer's CompositingStrategy (0 auto, 1 offscreen, 2 modulate alpha). */
    public int compositingStrategy;

    public void setCompositingStrategy(int compositingStrategy) {
        this.compositingStrategy = compositingStrategy;
    }

    /** The render effect applied to the layer's content, or null for none. */
    public EffectWrapper renderEffect;

    /** An EffectWrapper, or an image filter (a blur) made into one. */
    public void setRenderEffect(Object renderEffect) {
        this.renderEffect = renderEffect instanceof ImageFilter ? new EffectWrapper(((ImageFilter) renderEffect).asRenderEffect())
                : (EffectWrapper) renderEffect;
    }

    /** The layer's width (the high half of size). */
    public float getWidth() {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    /** The shadow's elevation and colours, the layer's blend mode and colour filter (TaggedFunction3 kinds 18 and 22). */
    public float elevation;
    public long ambientColor = ColorValue.black;
    public long spotColor = ColorValue.black;
    public int blendMode = 3;
    public Object colorFilter;

    public float getElevation() {
        return elevation;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public void setAmbientShadowColor(long color) {
        this.ambientColor = color;
    }

    public void setSpotShadowColor(long color) {
        this.spotColor = color;
    }

    public void setBlendMode(int blendMode) {
        this.blendMode = blendMode;
    }

    public void setColorFilter(Object colorFilter) {
        this.colorFilter = colorFilter;
    }

    /** Puts every layer property back to its default (a reused scope, before a block runs on it again). */
    public void reset() {
        alpha = scaleX = scaleY = 1.0F;
        translationX = translationY = rotationX = rotationY = rotationZ = elevation = 0.0F;
        transformOrigin = (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(0.5F) & 0xffffffffL;
        cameraDistance = 8.0F;
        ambientColor = spotColor = ColorValue.black;
        shape = null;
        clip = false;
        size = 0L;
        compositingStrategy = 0;
        renderEffect = null;
        blendMode = 3;
        colorFilter = null;
    }

    /** Drops the layer's recorded content; the stand-in records none. */
    public void clearLayer() {
    }
}
