package app.core;

/** Base type of the entry kinds; holds the flags each kind is built with. */
public abstract class BaseEntry {
    public final int flags;

    public BaseEntry(int flags) {
        this.flags = flags;
    }
}
