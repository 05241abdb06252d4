package app.core;

// Stand-in for coil3's ComponentRegistry: the fetchers, decoders and mappers an image loader is built with.
public final class Components {
}
