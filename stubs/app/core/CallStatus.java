package app.core;

// Stand-in for gRPC's Status as a stream tracer reads it at the stream's close: a code, 0 being OK; with a
// description and a cause as DelegatingCredentialsChannel fails a call (CREDENTIALS_ERROR, UNAUTHENTICATED's 16).
public final class CallStatus {
    public static final CallStatus CREDENTIALS_ERROR = new CallStatus(16);
    public final int code;
    public final String description;
    public final Throwable cause;

    public CallStatus(int code) {
        this(code, null, null);
    }

    public CallStatus(int code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public CallStatus withDescription(String description) {
        return new CallStatus(code, description, cause);
    }

    public CallStatus withCause(Throwable cause) {
        return new CallStatus(code, description, cause);
    }

    public boolean isOk() {
        return code == 0;
    }
}
