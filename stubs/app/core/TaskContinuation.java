package app.core;

import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.mac.HmacParameters;

import java.security.GeneralSecurityException;

// Stand-in for the class whose kind 18 is Tink's HpkeParameters.Builder, as HpkeParameterSet.newBuilder makes it:
// the KEM, KDF, AEAD and variant being chosen; its kind 20 is Tink's HmacParameters.Builder as MacKeySupport fills it,
// built by the served Tink's builder, which checks the sizes. Kinds 15 and 16 are Tink's AesEaxParameters.Builder and
// AesGcmParameters.Builder as TextConstants fills them (the served Tink's variant as marker), built by the served Tink's.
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
    public int ivSize;
    public Object marker;

    public TaskContinuation(byte kind) {
        this.kind = kind;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public void setSize(int keySize) {
        this.keySize = keySize;
    }

    public void setLength(int ivSize) {
        this.ivSize = ivSize;
    }

    /** AES-GCM's 12-byte IV. */
    public void begin() {
        ivSize = 12;
    }

    /** A 16-byte tag. */
    public void finish() {
        tagSize = 16;
    }

    public TextTemplate buildTemplate() throws GeneralSecurityException {
        return new TextTemplate(AesGcmParameters.builder().setIvSizeBytes(ivSize).setKeySizeBytes(keySize)
                .setTagSizeBytes(tagSize).setVariant((AesGcmParameters.Variant) marker).build());
    }

    public TextFormat buildFormat() throws GeneralSecurityException {
        return new TextFormat(AesEaxParameters.builder().setIvSizeBytes(ivSize).setKeySizeBytes(keySize)
                .setTagSizeBytes(tagSize).setVariant((AesEaxParameters.Variant) marker).build());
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
