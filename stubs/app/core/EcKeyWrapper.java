package app.core;

import com.google.crypto.tink.util.SecretBigInteger;

// Stand-in for Tink's EC private key as ProtoWireUtil makes it: its public key and its secret value (the served
// Tink's SecretBigInteger).
public final class EcKeyWrapper {
    public final EcPublicKeyParams publicKey;
    public final SecretBigInteger privateValue;

    private EcKeyWrapper(EcPublicKeyParams publicKey, SecretBigInteger privateValue) {
        this.publicKey = publicKey;
        this.privateValue = privateValue;
    }

    public static EcKeyWrapper create(EcPublicKeyParams publicKey, SecretBigInteger privateValue) {
        return new EcKeyWrapper(publicKey, privateValue);
    }
}
