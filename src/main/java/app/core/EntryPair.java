package app.core;

import java.util.List;

/** One entry of a loaded browse page (DispatchLambda kind 15): a shelf's title and its items. */
public final class EntryPair {
    public final String first;
    public final List second;

    public EntryPair(String first, List second) {
        this.first = first;
        this.second = second;
    }
}
