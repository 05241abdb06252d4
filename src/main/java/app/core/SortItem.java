package app.core;

/** An item sorted first by a comparator and then by its key. */
public class SortItem {
    public final String key;

    public SortItem(String key) {
        this.key = key;
    }
}
