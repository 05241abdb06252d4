package app.core;

// Stand-in for the prefetch scheduler a lazy layout remembers under Robolectric, under its raw name: it is bound to
// no View.
public final class ab5 implements za5 {
}
