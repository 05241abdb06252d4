package app.core;

/** Where a referenced file came from; callers use only the type. */
public interface Origin {
}
