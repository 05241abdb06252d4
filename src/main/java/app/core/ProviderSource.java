package app.core;

/** A provider that scoped providers can wrap; adds nothing to Provider. */
public interface ProviderSource extends Provider {
}
