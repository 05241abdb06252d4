package app.core;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

// Stand-in for the cipher FlagProvider's type code 12 loads (first to probe, then to use); no file names its
// transformation, so the load fails and the code takes its own path for a missing cipher.
public final class CipherSupport {
    private CipherSupport() {
    }

    public static Cipher load() throws GeneralSecurityException {
        throw new GeneralSecurityException("CipherSupport.load: no file names the cipher");
    }
}
