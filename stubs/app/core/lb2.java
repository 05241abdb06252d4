package app.core;

// Stand-in for Compose's FontWeight under its raw name: E is SemiBold (600).
public final class lb2 extends FontWeight {
    public static final lb2 E = new lb2(600);

    private lb2(int weight) {
        super(weight);
    }
}
