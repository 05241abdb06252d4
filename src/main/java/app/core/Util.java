package app.core;

/** Media container helpers. */
public final class Util {
    private Util() {
    }

    /** A four-character box type as text, e.g. 0x6d6f6f76 is "moov"; each byte is one char. */
    public static String getTypeString(int type) {
        return new String(new char[] {
                (char) ((type >> 24) & 0xff), (char) ((type >> 16) & 0xff),
                (char) ((type >> 8) & 0xff), (char) (type & 0xff)});
    }

    /** A cipher the platform can't make is a broken setup, not a recoverable error. */
    public static void handleError(java.security.GeneralSecurityException e) {
        throw new IllegalStateException(e);
    }
}
