package app.core;

/**
 * The value CodecHolder's composition local gives where no screen has provided one (ProviderFactory
 * kind 9 makes it). It carries nothing: a reader that finds it uses its own defaults.
 */
public final class DefaultConfig {
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    private DefaultConfig() {
    }
}
