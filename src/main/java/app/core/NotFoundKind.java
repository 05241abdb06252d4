package app.core;

/**
 * The asked item does not exist (HTTP 404).
 */
public final class NotFoundKind implements ApiFailureKind {
    public static final NotFoundKind INSTANCE = new NotFoundKind();

    private NotFoundKind() {
    }

    @Override
    public String toString() {
        return "NotFoundKind";
    }
}
