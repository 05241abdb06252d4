package app.core;

/** Where a supplied value came from; callers use only the type. */
public interface ValueOrigin {
}
