package app.core;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * Computes an X25519 shared secret from a raw 32-byte private key and a raw 32-byte public key.
 */
public interface SharedSecretComputer {
    byte[] computeX25519Secret(byte[] privateBytes, byte[] publicBytes)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;
}
