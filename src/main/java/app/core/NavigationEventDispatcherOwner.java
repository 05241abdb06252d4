/*
 * Implemented by objects that provide a NavigationEventDispatcher.
 */
package app.core;

public interface NavigationEventDispatcherOwner {
    NavigationEventDispatcher getNavigationEventDispatcher();
}
