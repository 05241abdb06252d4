/*
 * Three visibility phases, declared in order: before entering, visible, and after exiting.
 */
package app.core;

public enum VisibilityState {
    PreEnter,
    Visible,
    PostExit;
}
