package app.core;

// Stand-in for Compose's BoxScopeInstance under its raw name: a_3 is the box scope a plain Box's content gets.
public final class o80 implements p80 {
    public static final o80 a_3 = new o80();

    private o80() {
    }
}
