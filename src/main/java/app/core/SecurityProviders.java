package app.core;

import java.security.Provider;

/** Looks up the security providers the crypto code prefers. */
public final class SecurityProviders {
    private SecurityProviders() {
    }

    /** A new Conscrypt provider, or null when Conscrypt is not on the class path. */
    public static Provider conscrypt() {
        try {
            // Reflection avoids a compile-time link to Conscrypt.
            return (Provider) Class.forName("org.conscrypt.Conscrypt")
                    .getMethod("newProvider").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The platform's OpenSSL-backed provider when one is installed (Play services' first), else null. */
    public static Provider findProvider() {
        for (String name : new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL"}) {
            Provider provider = java.security.Security.getProvider(name);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }
}
