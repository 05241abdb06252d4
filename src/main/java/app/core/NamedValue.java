package app.core;

/** A value made for a media type (ValueFactory.create), kept under its key by EntryCache.getOrCreate. */
public final class NamedValue {
    public final String mediaType;

    public NamedValue(String mediaType) {
        this.mediaType = mediaType;
    }
}
