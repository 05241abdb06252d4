// Stand-in for androidx.navigationevent.NavigationEventDispatcher (back-navigation event dispatch) under the name the files use.
package app.core;

public final class NavigationEventDispatcher {
}
