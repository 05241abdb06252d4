package app.core;

import java.security.PrivateKey;

/** A Listen Together host's room key pair: the private key, and the public key as Base64 text. */
public final class KeyBundle {
    public final PrivateKey privateKey;
    public final String publicKey;

    public KeyBundle(PrivateKey privateKey, String publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }
}
