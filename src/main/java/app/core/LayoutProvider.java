package app.core;

/**
 * This interface sets no nullability rule for the returned target.
 */
public interface LayoutProvider {
    LayoutTarget getTarget();
}
