package app.core;

/** What a ProviderHolder offers; callers use only the type. */
public interface ProviderContract {
}
