package app.core;

/** A node an event is dispatched to; callers use only the type. */
public interface DispatchTarget {
}
