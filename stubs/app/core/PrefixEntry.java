package app.core;

import java.util.List;

// Stand-in for one row of Tink's prefix map: a 5-byte output prefix as a number and the entries under it.
public final class PrefixEntry {
    public final long prefix;
    public final List values;

    public PrefixEntry(long prefix, List values) {
        this.prefix = prefix;
        this.values = values;
    }
}
