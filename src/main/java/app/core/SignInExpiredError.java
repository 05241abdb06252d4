package app.core;

/**
 * The account's sign-in is no longer accepted.
 */
public final class SignInExpiredError implements ImportStep {
    public static final SignInExpiredError INSTANCE = new SignInExpiredError();

    private SignInExpiredError() {
    }

    @Override
    public String toString() {
        return "SignInExpiredError";
    }
}
