/*
 * Extends PixelConverter with a layout direction and a right-to-left test.
 */
package app.core;

public interface LayoutDirectional extends PixelConverter {
    DrawState getLayoutDirection();

    boolean isRtl();
}
