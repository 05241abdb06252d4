package app.core;

/** A level-meter reading offered to a job; callers use only the type. */
public interface VuEvent {
}
