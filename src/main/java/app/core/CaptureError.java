package app.core;

/**
 * A recognition that failed (the microphone or system sound could not be read, or the lookup answered
 * with an error): message is what the recognition screen shows under "Recognition Error".
 */
public final class CaptureError implements SpotifyMarker {
    public final String message;

    public CaptureError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof CaptureError && this.message.equals(((CaptureError) other).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
