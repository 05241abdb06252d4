package app.core;

/** An entry with a name (MultiKeyComparator kind 8 orders them by name, ignoring case). */
public class NamedEntry {
    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
