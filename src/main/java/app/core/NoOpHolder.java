/*
 * Empty final class declaring no fields or methods; instances hold no state.
 */
package app.core;

public final class NoOpHolder {
}
