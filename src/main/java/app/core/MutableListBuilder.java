package app.core;

import java.util.ArrayList;

/** The list buildList fills (kotlin's ListBuilder): filled with add, then frozen into a read-only list. */
public final class MutableListBuilder extends ArrayList<Object> {
    public MutableListBuilder() {
    }
}
