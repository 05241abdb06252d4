package app.core;

/**
 * The call needs a signed-in account.
 */
public final class AuthKind implements ApiFailureKind {
    public static final AuthKind INSTANCE = new AuthKind();

    private AuthKind() {
    }

    @Override
    public String toString() {
        return "AuthKind";
    }
}
