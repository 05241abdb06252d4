package app.core;

/** The entry a ProviderHolder holds as its view model; callers use only the type. */
public class Entry {
}
