package app.core;

// Stand-in for the holder of a measurement flag group that FlagProvider asks for before reading a flag: its flags.
public final class FlagFactoryHolder {
    public static final Provider2 INSTANCE = () -> BooleanFlags.FACTORY;

    private FlagFactoryHolder() {
    }
}
