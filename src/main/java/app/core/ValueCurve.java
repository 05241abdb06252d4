/*
 * Contract that returns a float for a long position, given a PixelConverter.
 */
package app.core;

public interface ValueCurve {
    float valueAt(long position, PixelConverter pixelConverter);
}
