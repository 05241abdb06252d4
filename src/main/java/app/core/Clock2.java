package app.core;

/** A clock as ActionTask's cue nudge reads it: the current time in milliseconds. */
public interface Clock2 {
    long now();
}
