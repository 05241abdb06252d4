package app.core;

import com.google.crypto.tink.mac.HmacParameters;

import java.security.GeneralSecurityException;

// Stand-in for the class whose kind 18 is Tink's HpkeParameters.Builder, as HpkeParameterSet.newBuilder makes it:
// the KEM, KDF, AEAD and variant being chosen; its kind 20 is Tink's HmacParameters.Builder as MacKeySupport fills it,
// built by the served Tink's builder, which checks the sizes.
public final class TaskContinuation {
    public final byte kind;
    public HpkeKemAlgorithm kemId;
    public HpkeKdfAlgorithm kdfId;
    public HpkeAeadAlgorithm aeadId;
    public HpkeVariant variant;
    /** As a script call's step (ScriptObject.invokeFunction): the interpreter's context (a ScriptContext). */
    public Object context;

    public int keySize;
    public int tagSize;
    public HashAlgorithm hashType;
    public HmacParameters.Variant outputPrefix;

    public TaskContinuation(byte kind) {
        this.kind = kind;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public void setHash(int tagSize) {
        this.tagSize = tagSize;
    }

    public KeyParameters build() throws GeneralSecurityException {
        HmacParameters.HashType hash;
        switch (hashType) {
            case SHA1: hash = HmacParameters.HashType.SHA1; break;
            case SHA224: hash = HmacParameters.HashType.SHA224; break;
            case SHA256: hash = HmacParameters.HashType.SHA256; break;
            case SHA384: hash = HmacParameters.HashType.SHA384; break;
            case SHA512: hash = HmacParameters.HashType.SHA512; break;
            default: throw new GeneralSecurityException("Unable to convert HashType enum " + hashType);
        }
        return new KeyParameters(HmacParameters.builder().setKeySizeBytes(keySize).setTagSizeBytes(tagSize)
                .setHashType(hash).setVariant(outputPrefix).build());
    }
}
