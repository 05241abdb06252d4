package app.core;

/** ChartController's pool, made with a starting count; nothing in the tree reads it, so it holds only that count. */
public final class Pool {
    public final int initial;

    public Pool(int initial) {
        this.initial = initial;
    }
}
