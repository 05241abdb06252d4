// Stand-in for androidx.media3.common.PlaybackException (Media3): a playback failure with its error code.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_UNSPECIFIED = 1000;
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;
    public static final int ERROR_CODE_IO_NETWORK_CONNECTION_FAILED = 2001;
    public static final int ERROR_CODE_IO_BAD_HTTP_STATUS = 2004;
    public static final int ERROR_CODE_IO_FILE_NOT_FOUND = 2005;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCodeName() {
        // Media3 returns the constant's name, such as ERROR_CODE_IO_UNSPECIFIED for 2000; this
        // stub gives the number, so 2000 yields ERROR_CODE_2000.
        return "ERROR_CODE_" + errorCode;
    }
}
