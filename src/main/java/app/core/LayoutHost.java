package app.core;

import java.util.Map;

public interface LayoutHost {
    int getWidth();

    Map getAlignmentLines();

    void measure();

    /** measure under Compose's name, placeChildren (the layout step that measured it places its children). */
    default void placeChildren() {
        measure();
    }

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
