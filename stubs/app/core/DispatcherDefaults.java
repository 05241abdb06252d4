package app.core;

// Stand-in: the default press indication settings (see DispatcherConfig).
public final class DispatcherDefaults extends DispatcherConfig {
    public static final DispatcherDefaults INSTANCE = new DispatcherDefaults();

    private DispatcherDefaults() {
    }
}
