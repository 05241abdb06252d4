package app.core;

import java.security.GeneralSecurityException;

// Stand-in for Tink's failure helper as the app's key copies call it: throws the GeneralSecurityException Tink
// throws for an invalid key, also from methods that do not declare it.
public final class SecurityErrors {
    private SecurityErrors() {
    }

    public static RuntimeException raise(String message) {
        return SecurityErrors.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
