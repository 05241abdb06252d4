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

    /** Kotlin's String.regionMatches(thisOffset, other, otherOffset, length, ignoreCase), arguments as DispatchFunction passes them. */
    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String self, String other, boolean ignoreCase) {
        return self.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }
}
