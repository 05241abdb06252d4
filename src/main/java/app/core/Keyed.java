package app.core;

/** A value usable as a key: Attributes compares and hashes by content. */
public interface Keyed {
}
