package app.core;

// Stand-in: a mutable int (PerThreadDefaults kind 7 gives each thread one at 0).
public final class IntHolder {
    public int value;
}
