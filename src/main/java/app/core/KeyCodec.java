package app.core;

/**
 * Builds the app's ids from a source id and the source's own id: "ytm" and "abc" give "ytm:abc"
 * (SourceRepository.findSource reads the part before the first ':').
 */
public final class KeyCodec {
    private KeyCodec() {
    }

    public static String encode(String source, String id) {
        return source + ":" + id;
    }
}
