package app.core;

/** A handle onto a list node; callers use only the type. */
public interface NodeHandle {
}
