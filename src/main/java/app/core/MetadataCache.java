package app.core;

/** The importer's metadata cache argument; the importer keeps it and reads nothing from it, so it holds nothing. */
public final class MetadataCache {
}
