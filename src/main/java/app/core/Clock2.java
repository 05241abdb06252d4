package app.core;

/** A clock as ActionTask's cue nudge reads it: the current time in milliseconds. */
public interface Clock2 {
    long now();

    /** Sets the time it reads (a frame clock's state moved to the frame's time). */
    void setTime(long time);
}
