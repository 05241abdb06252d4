package app.core;

// Stand-in for a graphics layer's transform properties and the render node they are pushed to (one record here:
// this runtime renders no layer, so the node keeps the values it is given).
public final class StateTagHandler {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float translationX;
    public float translationY;
    public final StateTagHandler renderNode = this;

    public void setScaleX(float value) {
        scaleX = value;
    }

    public void setScaleY(float value) {
        scaleY = value;
    }

    public void setTranslationX(float value) {
        translationX = value;
    }

    public void setTranslationY(float value) {
        translationY = value;
    }
}
