package app.core;

/**
 * The helper instance ImageUtils keeps; nothing in the code uses it beyond making it, so it has no
 * behaviour of its own.
 */
public final class SharedHelper {
}
