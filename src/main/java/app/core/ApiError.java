package app.core;

/**
 * A call's failure status as ApiException carries it: a code, an optional description and the
 * throwable that caused it.
 */
public final class ApiError {
    public final String code;
    public final String description;
    public final Throwable cause;

    public ApiError(String code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    /** The status of a call that failed with the throwable: UNKNOWN, caused by it. */
    public static ApiError of(Throwable cause) {
        return new ApiError("UNKNOWN", null, cause);
    }

    /** This status with the description given. */
    public ApiError message(String description) {
        return new ApiError(code, description, cause);
    }

    /** "CODE" or "CODE: description", the message of an exception built on the status. */
    public static String describe(ApiError error) {
        return error.description == null ? error.code : error.code + ": " + error.description;
    }
}
