package app.core;

// Stand-in for Compose's BoxScopeInstance under its raw name: a_3 is the box scope a plain Box's content gets.
public final class o80 {
    public static final p80 a_3 = new p80() {
    };

    private o80() {
    }
}
