package app.core;

// Stand-in for Firestore's UserDataReader (Firebase is not served here): no file shows how user data becomes Firestore
// values (ProtoValue holds only arrays), so parse throws; the app's own writes go through the Firestore stand-in.
public final class DataParser {

    public MapValue parse(Object data, ParseContext context) {
        throw new UnsupportedOperationException("Firestore's user-data reader is not in this build");
    }
}
