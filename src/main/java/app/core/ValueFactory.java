package app.core;

/**
 * A seven-argument function whose create takes a ComposerImpl and an Integer last.
 */
public interface ValueFactory extends Function7 {
    Object create(Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, ComposerImpl composerImpl, Integer num);

    @Override
    default Object invoke(Object obj, Object bool, Object obj2, Object obj3, Object obj4, Object composer, Object num) {
        return create(obj, (Boolean) bool, obj2, obj3, obj4, (ComposerImpl) composer, (Integer) num);
    }

    /** A new value for the media type (EntryCache.getOrCreate makes one for a key it does not hold yet). */
    static NamedValue create(String mediaType) {
        return new NamedValue(mediaType);
    }

    /** A new builder of Firestore's MapValue (the default kind of TaggedFunction3 fills one). */
    static StructBuilder newStruct() {
        return new StructBuilder();
    }
}
