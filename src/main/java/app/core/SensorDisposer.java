/*
 * Undoes the tilt effect: stops sensor updates, snaps both tilt angles back to 0 and resets the
 * callback. After that, the first reading of the next registration becomes the new rest position.
 */
package app.core;

import android.hardware.SensorManager;

/** The tilt effect's cleanup (DispatchLambda2 kind 13): the listener is unregistered and the card levels out. */
public final class SensorDisposer implements Runnable2 {
    public final SensorManager manager;
    public final AccelerometerListener listener;
    public final SensorCallback callback;
    public final AnimatedFloat tiltX;
    public final AnimatedFloat tiltY;

    public SensorDisposer(SensorManager manager, AccelerometerListener listener, SensorCallback callback, AnimatedFloat tiltX, AnimatedFloat tiltY) {
        this.manager = manager;
        this.listener = listener;
        this.callback = callback;
        this.tiltX = tiltX;
        this.tiltY = tiltY;
    }

    @Override
    public void run() {
        // The manager may be null; even then the tilt is zeroed and the callback reset.
        if (manager != null) {
            manager.unregisterListener(listener);
        }
        tiltX.setFloatValue(0.0F);
        tiltY.setFloatValue(0.0F);
        // Without this reset, the old rest position would stay, and a later start would measure
        // tilt against it.
        callback.reset();
    }
}
