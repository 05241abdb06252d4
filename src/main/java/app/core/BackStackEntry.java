package app.core;

/** One page on the main screen's back stack; the first entry is the tab's own root page. */
public final class BackStackEntry {
    public final Route route;

    public BackStackEntry(Route route) {
        this.route = route;
    }
}
