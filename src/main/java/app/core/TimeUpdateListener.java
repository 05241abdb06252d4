package app.core;

/** Told the current playback time, in milliseconds. */
public interface TimeUpdateListener {
    void onTimeUpdate(long time);
}
