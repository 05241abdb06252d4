package app.core;

import java.util.List;

/** A list of entries that an expression is applied to item by item (PlayerListener.applyItem). */
public interface EntryList extends List {
}
