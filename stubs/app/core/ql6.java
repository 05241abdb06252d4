package app.core;

// Stand-in for the lazy list's sticky-item placement under its raw name: a sticks items to the top (used while no
// scroll capture runs).
public final class ql6 {
    public static final ar2 a = new ar2(0);

    private ql6() {
    }
}
