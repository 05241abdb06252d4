/*
 * Marker interface; it adds nothing to BaseAction.
 */
package app.core;

public interface Action extends BaseAction {
}
