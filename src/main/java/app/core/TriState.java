/*
 * Three-valued state: yes, no, or not yet initialized.
 */
package app.core;

public enum TriState {
    Yes,
    No,
    NotInitialized
}
