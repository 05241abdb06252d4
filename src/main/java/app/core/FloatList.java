package app.core;

import java.util.List;

/** A list of message items (a message's repeated field). */
public interface FloatList extends List {
}
