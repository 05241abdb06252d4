package app.core;

/**
 * The account's sign-in is no longer accepted.
 */
public final class SignInExpiredKind implements ApiFailureKind {
    public static final SignInExpiredKind INSTANCE = new SignInExpiredKind();

    private SignInExpiredKind() {
    }

    @Override
    public String toString() {
        return "SignInExpiredKind";
    }
}
