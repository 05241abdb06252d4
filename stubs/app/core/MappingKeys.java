package app.core;

// Stand-in for the measurement SDK's event-name table (TrackSerializer.findMappedValue pairs them by index): the
// public names and the short names they are sent as; the SDK's table is in no file here, so it is empty.
public final class MappingKeys {
    public static final String[] forward = {};
    public static final String[] reverse = {};

    private MappingKeys() {
    }
}
