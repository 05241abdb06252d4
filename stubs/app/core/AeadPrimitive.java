package app.core;

import com.google.crypto.tink.Aead;

// The AEAD primitive that ChaCha20-Poly1305 keys make, under the name the copied registration gives it: the served
// Tink's Aead.
public interface AeadPrimitive extends Aead {
}
