/*
 * Four overflow behaviours: leaving content visible, clipping it, or showing an expand or
 * expand-and-collapse indicator.
 */
package app.core;

public enum OverflowMode {
    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator
}
