package app.core;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;

// Stand-in for Tink's AesCtrHmacAeadParameters.HashType under the name TextConstants reads: the served Tink's hash.
public final class OutputPrefixType {
    public static final OutputPrefixType SHA256 = new OutputPrefixType(AesCtrHmacAeadParameters.HashType.SHA256);

    public final AesCtrHmacAeadParameters.HashType hashType;

    private OutputPrefixType(AesCtrHmacAeadParameters.HashType hashType) {
        this.hashType = hashType;
    }
}
