package app.core;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;

import java.security.GeneralSecurityException;

// Stand-in for Tink's AesCtrHmacAeadParameters.Builder (kind 12) as TextConstants fills it: the AES key, HMAC key, tag
// and IV sizes, hash and variant, built by the served Tink's builder, which checks them.
public final class TextStyleBuilder {
    public final byte kind;
    public OutputPrefixType hashType;
    public Variant variant;
    private int aesKeySize;
    private int hmacKeySize;
    private int tagSize;
    private int ivSize;

    public TextStyleBuilder(byte kind) {
        this.kind = kind;
    }

    public void setWidth(int aesKeySize) {
        this.aesKeySize = aesKeySize;
    }

    public void setHeight(int hmacKeySize) {
        this.hmacKeySize = hmacKeySize;
    }

    public void setDepth(int tagSize) {
        this.tagSize = tagSize;
    }

    public void setBits(int ivSize) {
        this.ivSize = ivSize;
    }

    public AesCtrHmacAeadParameters build() throws GeneralSecurityException {
        return AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(aesKeySize).setHmacKeySizeBytes(hmacKeySize)
                .setTagSizeBytes(tagSize).setIvSizeBytes(ivSize).setHashType(hashType.hashType)
                .setVariant(variant.variant).build();
    }
}
