package app.core;

/**
 * A release variant that keeps the same recording (remaster, original mix, album version).
 */
public enum VersionVariant {
    REMASTER, ORIGINAL_MIX, ALBUM_VERSION
}
