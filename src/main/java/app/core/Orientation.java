/*
 * Lists three orientations: vertical, horizontal, or both.
 */
package app.core;

public enum Orientation {
    Vertical,
    Horizontal,
    Both
}
