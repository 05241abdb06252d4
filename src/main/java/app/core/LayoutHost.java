package app.core;

import java.util.Map;

public interface LayoutHost {
    int getWidth();

    Map getAlignmentLines();

    void measure();

    default LayoutCallback getIntrinsicBounds() {
        return null;
    }

    default EffectFunction getPlacement() {
        return null;
    }

    int getHeight();

    default LayoutCallback getLookahead() {
        return null;
    }

}
