/*
 * Exposes a single accessor that returns a label string.
 */
package app.core;

public interface Labeled2 {
    String getLabel();
}
