package app.core;

// Stand-in for the measurement test flag group FlagProvider reads (its flag factory, delegate).
public final class TestFlags {
    public static final BooleanFlags delegate = BooleanFlags.FACTORY;

    private TestFlags() {
    }
}
