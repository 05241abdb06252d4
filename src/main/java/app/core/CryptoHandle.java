package app.core;

import com.google.crypto.tink.prf.Prf;
import java.security.GeneralSecurityException;

/**
 * Kind 7 (AppUtils.createAesCmac): a PRF that computes with the preferred implementation and, when
 * that one fails, with the fallback.
 */
public final class CryptoHandle implements Prf {
    public final Prf fallback;
    public final Prf preferred;
    public final byte kind;

    public CryptoHandle(Prf fallback, Prf preferred, byte kind) {
        this.fallback = fallback;
        this.preferred = preferred;
        this.kind = kind;
    }

    @Override
    public byte[] compute(byte[] input, int outputLength) throws GeneralSecurityException {
        if (this.kind != 7) {
            throw new IllegalStateException("no crypto handle of kind " + this.kind);
        }
        try {
            return this.preferred.compute(input, outputLength);
        } catch (GeneralSecurityException e) {
            return this.fallback.compute(input, outputLength);
        }
    }
}
