package app.core;

// Stand-in for the lazy list's beyond-bounds state under its raw name: a is the list's state.
public final class yb3 {
    public final tc3 a;

    public yb3(tc3 state) {
        this.a = state;
    }
}
