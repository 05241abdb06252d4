package app.core;

/** A sync's configuration, as a ProviderHolder2 supplies it; callers use only the type. */
public class SyncConfig {
}
