/*
 * Holds the failing HTTP status as a value: instances with the same code are equal and hash alike,
 * so they compare and key by code.
 */
package app.core;

/**
 * The service answered with an HTTP error status.
 */
public final class StatusCodeKind implements ApiFailureKind {
    public final int code;

    public StatusCodeKind(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StatusCodeKind && ((StatusCodeKind) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return "StatusCodeKind(code=" + code + ")";
    }
}
