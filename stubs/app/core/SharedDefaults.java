package app.core;

// Stand-in: the shared defaults SwitchFactory kind 28 reads before it makes its policy holder.
public final class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();

    private SharedDefaults() {
    }
}
