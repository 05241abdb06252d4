/*
 * Declares a Callback that receives one long time value per frame.
 */
package app.core;

public interface FrameListener extends Callback {
    void onFrame(long time);
}
