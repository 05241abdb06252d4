package app.core;

import java.util.WeakHashMap;

// Stand-in for Compose's WindowInsetsHolder.Companion under its raw name: w is its per-view cache of holders (the stand-in keeps none).
public final class jk7 {
    public static final WeakHashMap w = new WeakHashMap();

    private jk7() {
    }
}
