package app.core;

import java.security.Provider;

// Stand-in: the security provider PerThreadDefaults kind 11 falls back to for AES-GCM-SIV: Conscrypt's, made by
// reflection when the library is there, else null.
public final class SecurityProviders {
    public static final Provider fallback = conscrypt();

    private SecurityProviders() {
    }

    private static Provider conscrypt() {
        try {
            return (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
