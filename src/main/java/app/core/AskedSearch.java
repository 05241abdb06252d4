package app.core;

/** The player controller's session as the Discover page reads it: the search a launch asked for (current; "" when none waits). */
public final class AskedSearch {
    public final ParcelableState current = StateFactory.mutableStateOf("");
}
