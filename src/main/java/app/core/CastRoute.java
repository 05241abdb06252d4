package app.core;

/** A Cast route as the route list shows it: id, name, a non-blank description or null, remote, selected. */
public final class CastRoute {
    public final String id;
    public final String name;
    public final String description;
    public final boolean remote;
    public final boolean selected;

    public CastRoute(String id, String name, String description, boolean remote, boolean selected) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.remote = remote;
        this.selected = selected;
    }
}
