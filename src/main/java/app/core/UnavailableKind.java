package app.core;

/**
 * The service could not be reached (no connection, broken answer).
 */
public final class UnavailableKind implements ApiFailureKind {
    public static final UnavailableKind INSTANCE = new UnavailableKind();

    private UnavailableKind() {
    }

    @Override
    public String toString() {
        return "UnavailableKind";
    }
}
