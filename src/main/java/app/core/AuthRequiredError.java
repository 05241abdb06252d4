package app.core;

/**
 * The music service asks for a signed-in account.
 */
public final class AuthRequiredError implements ImportStep {
    public static final AuthRequiredError INSTANCE = new AuthRequiredError();

    private AuthRequiredError() {
    }

    @Override
    public String toString() {
        return "AuthRequiredError";
    }
}
