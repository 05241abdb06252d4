package app.core;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;

// Stand-in for Tink's AesCtrHmacAeadParameters.Variant under the name TextConstants reads: the served Tink's variant.
public final class Variant {
    public static final Variant DEFAULT = new Variant(AesCtrHmacAeadParameters.Variant.TINK);

    public final AesCtrHmacAeadParameters.Variant variant;

    private Variant(AesCtrHmacAeadParameters.Variant variant) {
        this.variant = variant;
    }
}
