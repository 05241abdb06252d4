package app.core;

/** The key that ties a layer to the navigation item (NavItem) that opens it. */
public final class TargetKey {
}
