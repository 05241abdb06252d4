/*
 * Supplies a value range and a per-draw-state scale and value.
 */
package app.core;

public interface ScalarProvider {

    float getMinValue();

    float getMaxValue();

    float scaleFor(DrawState drawState);

    float valueFor(DrawState drawState);
}
