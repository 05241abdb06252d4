package app.core;

// Stand-in for the result status a session's request ends with (StatusRequest): a code, 0 for success.
public final class Status {
    public static final Status SUCCESS = new Status(0);
    public final int code;

    public Status(int code) {
        this.code = code;
    }
}
