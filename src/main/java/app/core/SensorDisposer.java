package app.core;

import android.hardware.SensorManager;

/** The tilt effect's cleanup (DispatchLambda2 kind 13): the listener is unregistered and the tilt comes back to rest. */
public final class SensorDisposer implements Runnable2 {
    public final SensorManager manager;
    public final AccelerometerListener listener;
    public final SensorCallback callback;
    public final AnimatedFloat intensity;
    public final AnimatedFloat tiltX;

    public SensorDisposer(SensorManager manager, AccelerometerListener listener, SensorCallback callback, AnimatedFloat intensity, AnimatedFloat tiltX) {
        this.manager = manager;
        this.listener = listener;
        this.callback = callback;
        this.intensity = intensity;
        this.tiltX = tiltX;
    }

    @Override
    public void run() {
        if (manager != null) {
            manager.unregisterListener(listener);
        }
        intensity.setFloatValue(0.0F);
        tiltX.setFloatValue(0.0F);
        callback.onTilt(0.0F, 0.0F);
    }
}
