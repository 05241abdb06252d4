package app.core;

/** Supplies a value on request (a dependency provider). */
public interface Provider {
    Object getValue();
}
