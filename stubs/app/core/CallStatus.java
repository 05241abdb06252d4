package app.core;

// Stand-in for gRPC's Status as a stream tracer reads it at the stream's close: a code, 0 being OK.
public final class CallStatus {
    public final int code;

    public CallStatus(int code) {
        this.code = code;
    }

    public boolean isOk() {
        return code == 0;
    }
}
