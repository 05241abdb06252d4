package app.core;

/** Something identified by a string key. */
public interface KeyProvider {
    String getKey();
}
