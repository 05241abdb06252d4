package app.core;

/**
 * A value that can be read and replaced (ValueWrapper's kind; ValueHolder is the read-only accessor).
 */
public interface HeldValue {
    Object get();

    void set(Object value);
}
