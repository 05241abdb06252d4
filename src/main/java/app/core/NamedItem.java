package app.core;

/** An item with a name (MultiKeyComparator kind 14 orders them by name, ignoring case). */
public class NamedItem {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}
