package app.core;

// Stand-in for the holder of the measurement flag group that FlagProvider asks for before reading a flag: its flags.
public final class CurrentTimestampProvider {
    public static final Provider2 INSTANCE = () -> BooleanFlags.FACTORY;

    private CurrentTimestampProvider() {
    }
}
