package app.core;

// Stand-in for androidx.datastore's CorruptionException under the name the preferences serializer (PreferencesCodec) throws it by: the DataCorruptionException its store's corruption handlers take.
public final class CorruptedDataException extends DataCorruptionException {
    public CorruptedDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
